/*
 * Describes one launchable activity: its label, package, class, icon and order values. It can be
 * built from a PackageManager query result, stored through LitePal, and sent between components as
 * a Parcelable. Fields marked @Column(ignore = true) are not stored in the table, so a record
 * loaded from the database has only id, title, package name and icon path. The Parcel form carries
 * every field except the Drawable icon, so the icon has to be reloaded after unparcelling.
 */
package com.eltetix.commerce.ad.autoclean.app;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class BaseAppInfo extends LitePalSupport implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor, which reads the fields in the same order
     * that writeToParcel writes them.
     */
    public static final Creator<BaseAppInfo> CREATOR = new Creator<BaseAppInfo>() {
        @Override
        public BaseAppInfo createFromParcel(Parcel in) {
            return new BaseAppInfo(in);
        }

        @Override
        public BaseAppInfo[] newArray(int size) {
            return new BaseAppInfo[size];
        }
    };
    public long id;
    public String mTitle;
    public String mPackName;
    /**
     * These ignored fields get no column, so they keep their defaults when a row is loaded;
     * deputyOrder starts at 0.
     */
    @Column(ignore = true)
    public String mClzName;
    @Column(ignore = true)
    public ComponentName mComponentName;
    @Column(ignore = true)
    public Drawable mIcon;
    public String iconPath;
    @Column(ignore = true)
    public int order;
    @Column(ignore = true)
    public int deputyOrder = 0;

    public BaseAppInfo() {
    }

    /**
     * Package name comes from the owning application and class name from the activity itself; icon
     * and label are loaded through the PackageManager. resolveInfo.activityInfo is dereferenced,
     * so only activity-type ResolveInfo results are valid here.
     */
    public BaseAppInfo(PackageManager pm, @NonNull ResolveInfo resolveInfo) {
        final ActivityInfo info = resolveInfo.activityInfo;
        mPackName = info.applicationInfo.packageName;
        mClzName = info.name;
        mIcon = resolveInfo.loadIcon(pm);
        mTitle = resolveInfo.loadLabel(pm).toString();
        mComponentName = new ComponentName(mPackName, mClzName);
    }

    /**
     * Each read must match writeToParcel in position and type, or later fields will be read from
     * the wrong bytes. mIcon is not in the parcel and stays null here.
     */
    public BaseAppInfo(Parcel in) {
        id = in.readLong();
        mTitle = in.readString();
        mPackName = in.readString();
        mClzName = in.readString();
        mComponentName = in.readParcelable(ComponentName.class.getClassLoader());
        iconPath = in.readString();
        order = in.readInt();
        deputyOrder = in.readInt();
    }

    public String getClzName() {
        return mClzName;
    }

    public ComponentName getComponentName() {
        return mComponentName;
    }

    public int getDeputyOrder() {
        return deputyOrder;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public String getIconPath() {
        return iconPath;
    }

    public long getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getPackName() {
        return mPackName;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setComponentName(ComponentName componentName) {
        mComponentName = componentName;
    }

    public void setDeputyOrder(int deputyOrder) {
        this.deputyOrder = deputyOrder;
    }

    public void setIcon(Drawable mIcon) {
        this.mIcon = mIcon;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPackName(String mPackName) {
        this.mPackName = mPackName;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setClzName(String mClzName) {
        this.mClzName = mClzName;
    }

    public String getTypeName() {
        return "BaseAppInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mTitle);
        dest.writeString(mPackName);
        dest.writeString(mClzName);
        dest.writeParcelable(mComponentName, flags);
        dest.writeString(iconPath);
        dest.writeInt(order);
        dest.writeInt(deputyOrder);
    }
}
