/*
 * Generates, at GWT compile time, a class that implements a StringBundle interface by returning
 * each method's @Default text. generate checks the requested type, asks the context for a new
 * source file, writes one String method per overridable method and commits the file. It returns
 * the generated class name whether or not a file was written.
 */
package com.landetia.wx.localization.rebind;

import com.google.gwt.core.ext.Generator;
import com.google.gwt.core.ext.GeneratorContext;
import com.google.gwt.core.ext.TreeLogger;
import com.google.gwt.core.ext.UnableToCompleteException;
import com.google.gwt.core.ext.typeinfo.JClassType;
import com.google.gwt.core.ext.typeinfo.JMethod;
import com.google.gwt.user.rebind.ClassSourceFileComposerFactory;
import com.google.gwt.user.rebind.SourceWriter;
import com.landetia.wx.localization.StringBundle;

import java.io.PrintWriter;

/**
 * Writes the class behind GWT.create of a StringBundle subtype: each method returns its
 * {@link StringBundle.Default} text.
 */
public class StringBundleGenerator extends Generator
{
    @Override
    public String generate(TreeLogger logger, GeneratorContext context, String typeName)
            throws UnableToCompleteException
    {
        JClassType type = context.getTypeOracle().findType(typeName);
        if (type == null || type.isInterface() == null)
        {
            logger.log(TreeLogger.ERROR, typeName + " is not an interface");
            throw new UnableToCompleteException();
        }
        String packageName = type.getPackage().getName();
        // Dots in a nested type's name become underscores, so Outer.Texts gives Outer_TextsImpl, a
        // valid top-level class name.
        String className = type.getName().replace('.', '_') + "Impl";
        PrintWriter printWriter = context.tryCreate(logger, packageName, className);
        // tryCreate gives null when this class was already generated in the compile; the name is
        // still returned so GWT.create uses the existing class.
        if (printWriter != null)
        {
            ClassSourceFileComposerFactory factory = new ClassSourceFileComposerFactory(packageName, className);
            factory.addImplementedInterface(type.getQualifiedSourceName());
            SourceWriter writer = factory.createSourceWriter(context, printWriter);
            for (JMethod method : type.getOverridableMethods())
            {
                StringBundle.Default text = method.getAnnotation(StringBundle.Default.class);
                // Each method is written as returning String with no arguments, so a method
                // without the annotation or with parameters stops the compile.
                if (text == null || method.getParameters().length > 0)
                {
                    logger.log(TreeLogger.ERROR, typeName + "." + method.getName() + " needs @Default and no parameters");
                    throw new UnableToCompleteException();
                }
                writer.println("public String " + method.getName() + "() {");
                writer.indentln("return \"" + escape(text.value()) + "\";");
                writer.println("}");
            }
            writer.commit(logger);
        }
        return packageName + "." + className;
    }
}
