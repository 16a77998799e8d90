package app.androidx;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A hairstyle as the hair catalogue serves it; HairViewModel turns it into a HairBean. pixel holds the
 * template's anchor pixels as comma-separated integers.
 */
@Keep
public final class HairStyleData {
    @SerializedName("file")
    public String file;
    @SerializedName("hair_file")
    public String hairFile;
    @SerializedName("pixel")
    public String pixel;
    @SerializedName("weight")
    public int weight;
    @SerializedName("id")
    public String id;
    @SerializedName("gender")
    public String gender;

    /** The preview picture. */
    public String getFile() {
        return file;
    }

    public String getGender() {
        return gender;
    }

    /** The hair picture. */
    public String getHairFile() {
        return hairFile;
    }

    public String getId() {
        return id;
    }

    public String getPixel() {
        return pixel;
    }

    public int getWeight() {
        return weight;
    }
}
