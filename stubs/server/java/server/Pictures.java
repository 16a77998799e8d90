/*
 * Stand-in for the picture work of the app's online services (cut-out, face, photo restore), written from the
 * app's callers (app.androidx.CutoutRepositories, app.androidx.FaceRepository, RecoveryViewModel). Plain rules
 * on the JVM's BufferedImage: the background is the border colour, flood-filled from the edges.
 */
package server;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

final class Pictures {
    /** Largest channel difference to the border colour that still counts as background. */
    static final int TOLERANCE = 48;

    private Pictures() {
    }

    /** The picture in the bytes (PNG, JPEG, GIF, BMP) as ARGB, or null when they hold none. */
    static BufferedImage read(byte[] bytes) {
        try {
            BufferedImage in = ImageIO.read(new ByteArrayInputStream(bytes));
            if (in == null || in.getWidth() == 0 || in.getHeight() == 0) return null;
            BufferedImage argb = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = argb.createGraphics();
            g.drawImage(in, 0, 0, null);
            g.dispose();
            return argb;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The most frequent colour of the border pixels (transparent ones count as their own colour). */
    static int borderColour(BufferedImage img) {
        Map<Integer, Integer> counts = new HashMap<>();
        int w = img.getWidth(), h = img.getHeight();
        for (int x = 0; x < w; x++) {
            counts.merge(img.getRGB(x, 0), 1, Integer::sum);
            counts.merge(img.getRGB(x, h - 1), 1, Integer::sum);
        }
        for (int y = 0; y < h; y++) {
            counts.merge(img.getRGB(0, y), 1, Integer::sum);
            counts.merge(img.getRGB(w - 1, y), 1, Integer::sum);
        }
        return counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
    }

    private static boolean near(int a, int b) {
        if ((a >>> 24) < 16 && (b >>> 24) < 16) return true; // both transparent
        for (int shift = 0; shift <= 24; shift += 8) {
            if (Math.abs(((a >>> shift) & 0xff) - ((b >>> shift) & 0xff)) > TOLERANCE) return false;
        }
        return true;
    }

    /** true where the pixel is background: near the border colour and joined to the edge through such pixels. */
    static boolean[] background(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight(), bg = borderColour(img);
        boolean[] mask = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < w; x++) {
            queue.add(x);
            queue.add((h - 1) * w + x);
        }
        for (int y = 0; y < h; y++) {
            queue.add(y * w);
            queue.add(y * w + w - 1);
        }
        while (!queue.isEmpty()) {
            int i = queue.poll();
            if (mask[i]) continue;
            int x = i % w, y = i / w;
            if (!near(img.getRGB(x, y), bg)) continue;
            mask[i] = true;
            if (x > 0) queue.add(i - 1);
            if (x < w - 1) queue.add(i + 1);
            if (y > 0) queue.add(i - w);
            if (y < h - 1) queue.add(i + w);
        }
        return mask;
    }

    /** The picture with its background made transparent. */
    static BufferedImage cutout(BufferedImage img) {
        boolean[] bg = background(img);
        int w = img.getWidth();
        BufferedImage out = new BufferedImage(w, img.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < bg.length; i++) {
            out.setRGB(i % w, i / w, bg[i] ? 0 : img.getRGB(i % w, i / w));
        }
        return out;
    }

    /** White where the subject is, black for the background. */
    static BufferedImage mask(BufferedImage img) {
        boolean[] bg = background(img);
        int w = img.getWidth();
        BufferedImage out = new BufferedImage(w, img.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < bg.length; i++) out.setRGB(i % w, i / w, bg[i] ? 0x000000 : 0xffffff);
        return out;
    }

    /** The bounding box of the non-background pixels, or null when the picture is all background. */
    static Rectangle subjectBox(BufferedImage img) {
        boolean[] bg = background(img);
        int w = img.getWidth(), minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = -1, maxY = -1;
        for (int i = 0; i < bg.length; i++) {
            if (bg[i]) continue;
            int x = i % w, y = i / w;
            minX = Math.min(minX, x);
            minY = Math.min(minY, y);
            maxX = Math.max(maxX, x);
            maxY = Math.max(maxY, y);
        }
        return maxX < 0 ? null : new Rectangle(minX, minY, maxX - minX + 1, maxY - minY + 1);
    }

    /** 3x3 median (denoise) then a 3x3 unsharp mask (sharpen), alpha kept. */
    static BufferedImage restore(BufferedImage img) {
        return unsharp(median(img), 0.8f);
    }

    private static int channel(int argb, int shift) {
        return (argb >>> shift) & 0xff;
    }

    private static BufferedImage median(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        int[] window = new int[9];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int argb = img.getRGB(x, y) & 0xff000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int n = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int sx = Math.max(0, Math.min(w - 1, x + dx)), sy = Math.max(0, Math.min(h - 1, y + dy));
                            window[n++] = channel(img.getRGB(sx, sy), shift);
                        }
                    }
                    java.util.Arrays.sort(window);
                    argb |= window[4] << shift;
                }
                out.setRGB(x, y, argb);
            }
        }
        return out;
    }

    private static BufferedImage unsharp(BufferedImage img, float amount) {
        int w = img.getWidth(), h = img.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int centre = img.getRGB(x, y), argb = centre & 0xff000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int sum = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int sx = Math.max(0, Math.min(w - 1, x + dx)), sy = Math.max(0, Math.min(h - 1, y + dy));
                            sum += channel(img.getRGB(sx, sy), shift);
                        }
                    }
                    int c = channel(centre, shift);
                    int v = Math.round(c + amount * (c - sum / 9f));
                    argb |= Math.max(0, Math.min(255, v)) << shift;
                }
                out.setRGB(x, y, argb);
            }
        }
        return out;
    }

    /** The part of img inside box (clamped to the picture), scaled to size x size. */
    static BufferedImage crop(BufferedImage img, Rectangle box, int size) {
        Rectangle r = box == null ? new Rectangle(0, 0, img.getWidth(), img.getHeight())
                : box.intersection(new Rectangle(0, 0, img.getWidth(), img.getHeight()));
        if (r.isEmpty()) r = new Rectangle(0, 0, img.getWidth(), img.getHeight());
        BufferedImage out = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(img, 0, 0, size, size, r.x, r.y, r.x + r.width, r.y + r.height, null);
        g.dispose();
        return out;
    }

    /**
     * The baby picture: the two faces averaged, lightened and softened the younger the chosen age
     * (position 0, 1, 2 for 5, 10, 18 years).
     */
    static BufferedImage baby(BufferedImage father, BufferedImage mother, int position) {
        int size = father.getWidth();
        float light = 0.3f - 0.1f * Math.max(0, Math.min(2, position));
        BufferedImage mix = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int a = father.getRGB(x, y), b = mother.getRGB(x, y), argb = 0xff000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    float v = (channel(a, shift) + channel(b, shift)) / 2f;
                    argb |= Math.round(v + (255 - v) * light) << shift;
                }
                mix.setRGB(x, y, argb);
            }
        }
        return median(mix);
    }

    /** A plain placeholder picture for a catalogue file: a gradient square, or a disc on transparent for stickers. */
    static BufferedImage placeholder(String name) {
        return placeholder(name, 200, 200);
    }

    /** The placeholder drawn width x height, so that a template layer's picture has its frame's proportions. */
    static BufferedImage placeholder(String name, int width, int height) {
        Color colour = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (name.startsWith("sticker") || name.startsWith("hair")) {
            g.setColor(colour);
            g.fillOval(width / 10, height / 10, width * 4 / 5, height * 4 / 5);
        } else {
            g.setPaint(new GradientPaint(0, 0, colour, width, height, colour.darker()));
            g.fillRect(0, 0, width, height);
        }
        g.dispose();
        return img;
    }
}
