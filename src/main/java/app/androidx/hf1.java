package app.androidx;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A hairstyle as the hair catalogue serves it; HairViewModel turns it into a HairBean. pixel holds the
 * template's anchor pixels as comma-separated integers.
 */
@Keep
public final class hf1 {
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
    public String i() {
        return file;
    }

    public String j() {
        return gender;
    }

    /** The hair picture. */
    public String k() {
        return hairFile;
    }

    public String l() {
        return id;
    }

    public String m() {
        return pixel;
    }

    public int n() {
        return weight;
    }
}
