/*
 * Holds one stock product and builds the six sample products that the example grid shows;
 * ProductRow reads these fields in column order.
 */
package com.landetia.wx.example.client;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * A product in the example's stock list.
 */
class Product {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final long JAN_1_2025 = 1735689600000L;

    final String name;
    final Integer quantity;
    final Double price;
    final boolean inStock;
    boolean watched;
    final Date added;
    final Date updated;
    final String category;

    Product(String name, Integer quantity, Double price, boolean watched, int addedDay, String category) {
        this.name = name;
        this.quantity = quantity;
        this.price = price;
        // A null quantity counts as out of stock, like a zero one, so the Ladder and the Garden
        // hose both show unchecked.
        this.inStock = quantity != null && quantity > 0;
        this.watched = watched;
        this.added = new Date(JAN_1_2025 + addedDay * DAY);
        // Nine days after added, plus 37 minutes per added day: for addedDay 3, updated falls 12
        // days and 111 minutes after the base, with the minutes part computed in int.
        this.updated = new Date(JAN_1_2025 + addedDay * DAY + 9 * DAY + 37 * 60 * 1000 * addedDay);
        this.category = category;
    }

    static List<Product> samples() {
        return Arrays.asList(
                new Product("Claw hammer", 12, 14.5, false, 3, "Tools"),
                new Product("Stainless steel adjustable wrench with rubber grip, 250 mm", 4, 22.9, true, 40, "Tools"),
                new Product("Garden hose 25 m", 0, 31.0, false, 12, "Garden"),
                new Product("pruning shears", 7, 18.25, false, 95, "Garden"),
                new Product("Ladder", null, 89.0, true, 61, "Household"),
                new Product("Work gloves", 30, 6.75, false, 7, "Clothing"));
    }
}
