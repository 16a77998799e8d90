/*
 * Finds every generated binding class by listing the class files in this package's directories on
 * the classpath. It then calls each class's static inflate with a themed inflater and reports all
 * failures together, not just the first.
 */
package com.calrovan.editor.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.calrovan.editor.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inflates every binding class of the build through its static inflate(LayoutInflater). */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The app theme is applied so that layouts using theme attributes can resolve them.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Set<String> names = new TreeSet<>();
        // getResources returns one URL per classpath root that holds the package. new File(URI)
        // needs file URLs, so the classes must sit in directories rather than a jar; the TreeSet
        // sorts the names and merges duplicates.
        for (URL url : Collections.list(getClass().getClassLoader().getResources("com/calrovan/editor/databinding"))) {
            String[] files = new File(url.toURI()).list((dir, name) -> name.endsWith("Binding.class"));
            for (String file : files) {
                names.add(file.substring(0, file.length() - ".class".length()));
            }
        }
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            // Only exceptions thrown inside inflate are collected; a class without
            // inflate(LayoutInflater) throws NoSuchMethodException and fails the test at once.
            try {
                Class.forName(getClass().getPackage().getName() + "." + name)
                        .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue("no binding classes found", !names.isEmpty());
        assertTrue(failures.size() + " of " + names.size() + " failed: " + failures, failures.isEmpty());
    }
}
