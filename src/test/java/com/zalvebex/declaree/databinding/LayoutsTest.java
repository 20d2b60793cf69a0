/*
 * Inflates every layout resource under the app theme and fails, naming the layout, on the first
 * one that cannot be built. Layouts that data binding processed are reached through their
 * generated binding class, and each public view field is checked to lie inside that binding's
 * root. All other layouts go through plain inflation.
 */
package com.zalvebex.declaree.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Each processed binding layout (root tagged layout/NAME_0) through its binding class, with
     * every view field of the binding bound to a view of that layout; every other layout inflated
     * plainly, so a missing resource or view class fails.
     */
    @Test
    public void everyLayoutInflatesAndBindingLayoutsBindAllTheirViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int bindings = 0;
        // The path is relative, so the test must run with the module directory as its working
        // directory. Each file name without .xml must match an R.layout field.
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            int id = R.layout.class.getField(name).getInt(null);
            String xml = new String(Files.readAllBytes(file.toPath()));
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                if (!xml.contains("android:tag=\"layout/" + name + "_0\"")) {
                    // A merge root needs a parent to attach to, so attachToRoot is true only for
                    // those files.
                    assertNotNull(inflater.inflate(id, parent, xml.contains("<merge")));
                    continue;
                }
                StringBuilder cls = new StringBuilder();
                // Snake case becomes the generated class name; for example, item_expense_row gives
                // ItemExpenseRowBinding.
                for (String part : name.split("_")) {
                    cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                }
                Class<?> type = Class.forName("com.zalvebex.declaree.databinding." + cls + "Binding");
                ViewDataBinding binding = (ViewDataBinding) type
                        .getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
                        .invoke(null, inflater, parent, false);
                assertTrue(name, type.isInstance(binding));
                for (Field field : type.getDeclaredFields()) {
                    if (!Modifier.isPublic(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) continue;
                    Object value = field.get(binding);
                    assertNotNull(name + "." + field.getName(), value);
                    // A field for an included layout is itself a binding, so its root view is the
                    // one walked up.
                    View view = value instanceof ViewDataBinding ? ((ViewDataBinding) value).getRoot() : (View) value;
                    // Climbs parents until it reaches the binding's root or a parent that is not a
                    // View; stopping anywhere else means the field belongs to another tree.
                    while (view != binding.getRoot() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    assertTrue(name + "." + field.getName() + " outside its layout", view == binding.getRoot());
                }
                bindings++;
            } catch (Exception | Error e) {
                throw new AssertionError(name + ": " + e, e);
            }
        }
        // This counts the binding layouts found, so adding or removing one changes the expected
        // total.
        assertEquals(28, bindings);
    }
}
