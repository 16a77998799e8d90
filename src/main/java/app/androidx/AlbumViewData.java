/*
 * Holds the album sheet's settings as an immutable value that AlbumSupport.startAlbum builds from
 * fourteen positional arguments and the sheet reads through getters; being Serializable, it can be
 * stored in a Bundle.
 */
package app.androidx;

import java.io.Serializable;

/**
 * Settings of an album sheet: header items, selection limits, grid layout and scan mode.
 */
public final class AlbumViewData implements Serializable {
    /**
     * These are layout resource ids for the camera and gallery grid entries, and they are 0 when
     * AlbumSupport's setImageValue was not called.
     */
    private final int cameraItem;
    private final int storageItem;
    private final boolean showCamera;
    private final boolean showStorage;
    /**
     * maxCount and minCount bound how many photos may be picked, and AlbumSupport always passes 1
     * for minCount.
     */
    private final int maxCount;
    private final boolean singleSelect;
    private final int minCount;
    private final int columnCount;
    private final int peekHeight;
    /**
     * AlbumSupport always passes 0 here.
     */
    private final int scanConfig;
    /**
     * AlbumSupport fills this from its home flag, which selects the sheet's own title bar.
     */
    private final boolean headerHidden;
    private final boolean scanMode;
    /**
     * This is the path of the screenshot of the calling screen that was given to startAlbum.
     */
    private final String shotPath;
    private final boolean multiple;

    /**
     * Several neighbouring parameters share a type (maxCount, minCount, columnCount, peekHeight),
     * so swapped arguments still compile, and callers must keep this exact order.
     */
    public AlbumViewData(int cameraItem, int storageItem, boolean showCamera, boolean showStorage, int maxCount,
                         boolean singleSelect, int minCount, int columnCount, int peekHeight, int scanConfig,
                         boolean headerHidden, boolean scanMode, String shotPath, boolean multiple) {
        this.cameraItem = cameraItem;
        this.storageItem = storageItem;
        this.showCamera = showCamera;
        this.showStorage = showStorage;
        this.maxCount = maxCount;
        this.singleSelect = singleSelect;
        this.minCount = minCount;
        this.columnCount = columnCount;
        this.peekHeight = peekHeight;
        this.scanConfig = scanConfig;
        this.headerHidden = headerHidden;
        this.scanMode = scanMode;
        this.shotPath = shotPath;
        this.multiple = multiple;
    }

    public int getCameraItem() {
        return cameraItem;
    }

    public int getStorageItem() {
        return storageItem;
    }

    public boolean getShowCamera() {
        return showCamera;
    }

    public boolean getShowStorage() {
        return showStorage;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isSingleSelect() {
        return singleSelect;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public int getScanConfig() {
        return scanConfig;
    }

    public boolean isHeaderHidden() {
        return headerHidden;
    }

    public boolean isScanMode() {
        return scanMode;
    }

    public String getShotPath() {
        return shotPath;
    }

    public boolean isMultiple() {
        return multiple;
    }
}
