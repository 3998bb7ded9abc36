package com.landetia.wx.localization;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A bundle of texts: GWT.create on a subtype gives an object whose methods return their
 * {@link Default} texts.
 */
public interface StringBundle
{
    /**
     * The text a method returns.
     */
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Default
    {
        String value();
    }
}
