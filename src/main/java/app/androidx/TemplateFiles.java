package app.androidx;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import com.calrovan.editor.application.AppApplication;
import com.calrovan.editor.temlpate.viewdata.TemplateData;

import java.io.File;
import java.util.Locale;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Where templates and fonts live on disk, and the readers of a template's config values.
 * A template keeps its zip in files/template/{id}/cache/template.zip and unzips into
 * files/template/{id}/unzip/{folder}/, which holds config.json and the PNGs it names. The unzip
 * folder is valid once its marker file records the modification time of that template folder.
 * Fonts are files/fonts/{font name}.ttf.
 */
public final class TemplateFiles {
    public static final String CONFIG_FILE = "config.json";
    private static final String MARKER_FILE = ".resource_crc";
    private static final String MACOSX = "__MACOSX";

    private TemplateFiles() {
    }

    private static File filesDir() {
        Context context = AppApplication.getContext();
        return context.getFilesDir();
    }

    private static File templateDir(TemplateData data) {
        return new File(new File(filesDir(), "template"), data.getId());
    }

    public static String templateResCacheDir(TemplateData data) {
        return new File(templateDir(data), "cache").getAbsolutePath();
    }

    public static String templateResUnZipDir(TemplateData data) {
        return new File(templateDir(data), "unzip").getAbsolutePath();
    }

    public static String getDirectoryPath(TemplateData data) {
        return templateResUnZipDir(data);
    }

    /** Where the template's zip is downloaded to. */
    public static File downloadFile(TemplateData data) {
        return new File(templateResCacheDir(data), "template.zip");
    }

    /** The template folder inside the unzip folder, skipping macOS metadata, or null. */
    private static File templateFolder(File unzipDir) {
        File[] files = unzipDir.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            if (file.isDirectory() && !MACOSX.equals(file.getName())) {
                return file;
            }
        }
        return null;
    }

    /** The template's config, or null while the template is not unzipped. */
    public static File getConfigFile(TemplateData data) {
        File folder = templateFolder(new File(templateResUnZipDir(data)));
        return folder == null ? null : new File(folder, CONFIG_FILE);
    }

    public static boolean exists(File file) {
        return file.exists();
    }

    /** Records the time of the unzipped template folder in the unzip folder's marker. */
    public static void setLastModified(File unzipDir, long time) {
        try {
            FilesKt.writeText(new File(unzipDir, MARKER_FILE), String.valueOf(time), Charsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** True unless the folder holds a template folder whose time its marker records. */
    public static boolean isInvalidDirectory(File unzipDir) {
        File folder = templateFolder(unzipDir);
        File marker = new File(unzipDir, MARKER_FILE);
        if (folder == null || !marker.exists()) {
            return true;
        }
        try {
            return Long.parseLong(FilesKt.readText(marker, Charsets.UTF_8).trim()) != folder.lastModified();
        } catch (Exception e) {
            return true;
        }
    }

    /** "0xAARRGGBB", "AARRGGBB" or "#RRGGBB" as "#..." for Color.parseColor; null as opaque black. */
    public static String normalizeColor(String color) {
        if (color == null) {
            return "#FF000000";
        }
        String value = color.trim();
        if (value.startsWith("0x") || value.startsWith("0X")) {
            value = value.substring(2);
        }
        return value.startsWith("#") ? value : "#" + value;
    }

    /** Horizontal gravity of an alignment such as "left", "center" or "right". */
    public static int parseHorizontalGravity(String alignment) {
        String value = alignment.toLowerCase(Locale.ROOT);
        if (value.contains("right") || value.contains("end")) {
            return Gravity.END;
        }
        if (value.contains("center")) {
            return Gravity.CENTER_HORIZONTAL;
        }
        return Gravity.START;
    }

    /** Vertical gravity of an alignment such as "top", "center" or "bottom". */
    public static int parseVerticalGravity(String alignment) {
        String value = alignment.toLowerCase(Locale.ROOT);
        if (value.contains("top")) {
            return Gravity.TOP;
        }
        if (value.contains("bottom")) {
            return Gravity.BOTTOM;
        }
        return Gravity.CENTER_VERTICAL;
    }

    public static String getText(LayerTextBean bean) {
        return bean.getText() == null ? "" : bean.getText();
    }

    public static String getFontName(LayerTextBean bean) {
        return bean.getStyle().getFontName();
    }

    /** The config's letter spacing, in canvas units, in em of the text size. */
    public static float getLetterSpacing(LayerTextBean bean) {
        float fontSize = bean.getStyle().getFontSize();
        return fontSize == 0f ? 0f : bean.getStyle().getLetterSpacing() / fontSize;
    }

    private static File fontDir() {
        return new File(filesDir(), "fonts");
    }

    public static File getFontFile(String fontName) {
        return new File(fontDir(), fontName + ".ttf");
    }

    /** Path of the font's file, or null for no font. */
    public static String resolvePath(String fontName) {
        return fontName == null ? null : getFontFile(fontName).getAbsolutePath();
    }

    /** The font's typeface, or null while its file is not downloaded. */
    public static Typeface getTypeface(String fontName) {
        File file = fontName == null ? null : getFontFile(fontName);
        return file == null || !file.exists() ? null : Typeface.createFromFile(file);
    }

    public static String getExistingFontPath(FontEntity font) {
        return getFontFile(font.getFontName()).getAbsolutePath();
    }

    /** Where a font is downloaded to before it is renamed to its .ttf name. */
    public static String getFontTargetPath(FontEntity font) {
        return new File(fontDir(), font.getFontName() + ".download").getAbsolutePath();
    }
}
