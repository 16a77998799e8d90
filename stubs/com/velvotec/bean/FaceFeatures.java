// Stand-in for the closed face SDK's com.velvotec.bean.FaceFeatures: age, gender, race and box of one face.
package com.velvotec.bean;

/**
 * Holds the age, gender, race and box set for one face; Rec's four edges are final.
 */
public class FaceFeatures {
    private int age;
    private Gender gender;
    private Race race;
    private Rec rec;

    public void setAge(int age) {
        this.age = age;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setRace(Race race) {
        this.race = race;
    }

    public void setRec(Rec rec) {
        this.rec = rec;
    }

    public enum Gender {
        Male, Female
    }

    public enum Race {
        Whites, Black, Asian, Indian, Other
    }

    public static class Rec {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public Rec(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
