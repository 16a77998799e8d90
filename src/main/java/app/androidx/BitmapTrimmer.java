/*
 * Finds the area of a bitmap whose sampled pixels reach minAlpha, and can copy that area into a
 * new bitmap. findBounds starts from the full bitmap rectangle and walks inward from the left,
 * top, right and bottom edges in turn, stepping one sampled line at a time while every sampled
 * pixel's alpha stays below minAlpha. crop calls findBounds and copies the result. The static
 * threshold is shared by all callers and sets the automatic sampling step, and the two Default
 * methods fill omitted arguments from a bit mask.
 */
package app.androidx;

import android.graphics.Bitmap;
import android.graphics.Rect;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BitmapTrimmer {
	@NotNull
	public static final BitmapTrimmer INSTANCE = new BitmapTrimmer();
	/**
	 * A value of 0 makes findBounds throw ArithmeticException, because it divides by this whenever
	 * dx or dy is not positive.
	 */
	public static int threshold = 200;
	
	public final int getThreshold() {
		return threshold;
	}
	
	public final void setThreshold(final int threshold) {
		BitmapTrimmer.threshold = threshold;
	}
	
	/**
	 * Returns null for a recycled bitmap or when no area remains; otherwise returns a copy of the
	 * area findBounds reports.
	 */
	@Nullable
	public final CroppedBitmap crop(@NotNull Bitmap bitmap, int dx, int dy, int minAlpha) {
		Intrinsics.checkNotNullParameter(bitmap, "bitmap");
		final Rect rect = findBounds(bitmap, dx, dy, minAlpha);
		// A rectangle with no width or height would make createBitmap throw, so such results also
		// return null.
		if (rect == null || rect.width() <= 0 || rect.height() <= 0) return null;
		final Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
		Intrinsics.checkNotNullExpressionValue(croppedBitmap, "createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())");
		return new CroppedBitmap(rect, croppedBitmap);
	}
	
	@Nullable
	public final Rect findBounds(@NotNull Bitmap bitmap, int dx, int dy, int minAlpha) {
		Intrinsics.checkNotNullParameter(bitmap, "bitmap");
		if (bitmap.isRecycled()) return null;
		final Rect boundRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		
		// dx comes from the height and dy from the width; e.g. height 1000 with threshold 200
		// gives dx 5, while height 150 gives 0, which is raised to 1.
		if (dx <= 0) dx = RangesKt.coerceAtLeast(1, (bitmap.getHeight() / threshold));
		if (dy <= 0) dy = RangesKt.coerceAtLeast(1, (bitmap.getWidth() / threshold));
		
		// Left edge: moves right while every sampled pixel of the column is below minAlpha
		IntProgression leftRange = RangesKt.step(RangesKt.until(0, bitmap.getWidth()), dx);
		int left = leftRange.getFirst();
		int leftEnd = leftRange.getLast();
		int leftStep = leftRange.getStep();
		if (leftStep > 0 && left <= leftEnd || leftStep < 0 && leftEnd <= left) {
			while (true) {
				// Sampled rows start at left % dy so neighbouring columns check different rows;
				// with dy 4, column 5 samples rows 1, 5, 9 and on. A start past the last row gives
				// an empty range, and the column then counts as opaque.
				IntProgression rows = RangesKt.step(RangesKt.until((left % dy), bitmap.getHeight()), dy);
				int y = rows.getFirst();
				int yEnd = rows.getLast();
				int yStep = rows.getStep();
				boolean transparent;
				if (yStep > 0 && y <= yEnd || yStep < 0 && yEnd <= y) {
					while (true) {
						// getPixel returns a packed ARGB int, so shifting by 24 and masking with
						// 0xFF yields the alpha byte.
						transparent = ((bitmap.getPixel(left, y) >> 24) & 0xFF) < minAlpha;
						if (!transparent || y == yEnd) break;
						y += yStep;
					}
				} else {
					transparent = false;
				}
				if (!transparent) break;
				// left ends at the last sampled column found fully below minAlpha, not at the
				// first opaque one; if column 0 has an opaque sample, left stays 0.
				boundRect.left = left;
				if (left == leftEnd) break;
				left += leftStep;
			}
		}
		
		// Top edge: moves down while every sampled pixel of the row is below minAlpha
		IntProgression topRange = RangesKt.step(RangesKt.until(0, bitmap.getHeight()), dy);
		int top = topRange.getFirst();
		int topEnd = topRange.getLast();
		int topStep = topRange.getStep();
		if (topStep > 0 && top <= topEnd || topStep < 0 && topEnd <= top) {
			while (true) {
				IntProgression columns = RangesKt.step(RangesKt.until((top % dx), bitmap.getWidth()), dx);
				int x = columns.getFirst();
				int xEnd = columns.getLast();
				int xStep = columns.getStep();
				boolean transparent;
				if (xStep > 0 && x <= xEnd || xStep < 0 && xEnd <= x) {
					while (true) {
						transparent = ((bitmap.getPixel(x, top) >> 24) & 0xFF) < minAlpha;
						if (!transparent || x == xEnd) break;
						x += xStep;
					}
				} else {
					transparent = false;
				}
				if (!transparent) break;
				boundRect.top = top;
				if (top == topEnd) break;
				top += topStep;
			}
		}
		
		// Right edge: moves left from the last column while the column is below minAlpha
		int right = bitmap.getWidth() - 1;
		// dx and dy were raised to at least 1 above, so these checks do not throw here.
		if (dx <= 0) {
			throw new IllegalArgumentException("Step must be positive, was: " + dx + ".");
		}
		int rightStep = -dx;
		// Lowest column reached stepping down from right by dx without passing 0; e.g. width 10
		// and dx 4 visit 9, 5, 1, so rightEnd is 1.
		int rightEnd = ProgressionUtilKt.getProgressionLastElement(right, 0, rightStep);
		if (rightEnd <= right) {
			while (true) {
				IntProgression rows = RangesKt.step(RangesKt.until((right % dy), bitmap.getHeight()), dy);
				int y = rows.getFirst();
				int yEnd = rows.getLast();
				int yStep = rows.getStep();
				boolean transparent;
				if (yStep > 0 && y <= yEnd || yStep < 0 && yEnd <= y) {
					while (true) {
						transparent = ((bitmap.getPixel(right, y) >> 24) & 0xFF) < minAlpha;
						if (!transparent || y == yEnd) break;
						y += yStep;
					}
				} else {
					transparent = false;
				}
				if (!transparent) break;
				// Rect.right is exclusive, so the transparent column stored here falls outside the
				// resulting width.
				boundRect.right = right;
				if (right == rightEnd) break;
				right += rightStep;
			}
		}
		
		// Bottom edge: moves up from the last row while the row is below minAlpha
		int bottom = bitmap.getHeight() - 1;
		if (dy <= 0) {
			throw new IllegalArgumentException("Step must be positive, was: " + dy + ".");
		}
		int bottomStep = -dy;
		int bottomEnd = ProgressionUtilKt.getProgressionLastElement(bottom, 0, bottomStep);
		if (bottomEnd <= bottom) {
			while (true) {
				IntProgression columns = RangesKt.step(RangesKt.until((bottom % dx), bitmap.getWidth()), dx);
				int x = columns.getFirst();
				int xEnd = columns.getLast();
				int xStep = columns.getStep();
				boolean transparent;
				if (xStep > 0 && x <= xEnd || xStep < 0 && xEnd <= x) {
					while (true) {
						transparent = ((bitmap.getPixel(x, bottom) >> 24) & 0xFF) < minAlpha;
						if (!transparent || x == xEnd) break;
						x += xStep;
					}
				} else {
					transparent = false;
				}
				// The bottom walk runs last, so it returns the finished rectangle as soon as it
				// stops.
				if (!transparent) return boundRect;
				boundRect.bottom = bottom;
				if (bottom == bottomEnd) return boundRect;
				bottom += bottomStep;
			}
		}
		
		return boundRect;
	}
	
	/**
	 * Bit 2 and bit 4 set dx and dy to 0, which both select automatic steps; bit 8 sets minAlpha
	 * to 3; obj is ignored.
	 */
	public static CroppedBitmap cropDefault(BitmapTrimmer bitmapTrimmer, Bitmap bitmap, int i, int i2, int i3, int i4, Object obj) {
		if ((i4 & 2) != 0) {
			i = 0;
		}
		if ((i4 & 4) != 0) {
			i2 = 0;
		}
		if ((i4 & 8) != 0) {
			i3 = 3;
		}
		return bitmapTrimmer.crop(bitmap, i, i2, i3);
	}
	
	/**
	 * Same mask handling as cropDefault, delegating to findBounds.
	 */
	public static Rect findBoundsDefault(BitmapTrimmer bitmapTrimmer, Bitmap bitmap, int i, int i2, int i3, int i4, Object obj) {
		if ((i4 & 2) != 0) {
			i = 0;
		}
		if ((i4 & 4) != 0) {
			i2 = 0;
		}
		if ((i4 & 8) != 0) {
			i3 = 3;
		}
		return bitmapTrimmer.findBounds(bitmap, i, i2, i3);
	}
}
