/*
 * Holds a server reply carrying a baby report, adding one nested object to the status fields
 * inherited from JsonResult so that RequestCallBack can route it by status. The nested bean stores
 * image links, gender, module and an integer ethnicity, all as plain get and set pairs.
 */
package com.calrovan.editor.portrait.bean;

import androidx.annotation.Keep;

@Keep
public class BabyReportEntity extends JsonResult {
    /**
     * Stays null when the reply holds no report, so callers must check it before reading images.
     */
    public BabyReportBean baby_report;

    @Keep
    public static class BabyReportBean {
        public String baby_image_url;
        /**
         * Being an int, it reads 0 when the value was never set.
         */
        public int ethnicity;
        public String father_image_url;
        public String gender;
        public String module;
        public String mother_image_url;

        public String getBaby_image_url() {
            return this.baby_image_url;
        }

        public int getEthnicity() {
            return this.ethnicity;
        }

        public String getFather_image_url() {
            return this.father_image_url;
        }

        public String getGender() {
            return this.gender;
        }

        public String getModule() {
            return this.module;
        }

        public String getMother_image_url() {
            return this.mother_image_url;
        }

        public void setBaby_image_url(String baby_image_url) {
            this.baby_image_url = baby_image_url;
        }

        public void setEthnicity(int ethnicity) {
            this.ethnicity = ethnicity;
        }

        public void setFather_image_url(String father_image_url) {
            this.father_image_url = father_image_url;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public void setMother_image_url(String mother_image_url) {
            this.mother_image_url = mother_image_url;
        }
    }

    public BabyReportBean getBaby_report() {
        return this.baby_report;
    }

    public void setBaby_report(BabyReportBean baby_report) {
        this.baby_report = baby_report;
    }
}
