/*
 * List of cancel reasons. Each entry pairs a code with a label and carries a click flag that the
 * screen toggles through setClick while the user chooses.
 */
package com.nordaro.mlpt.module.record;

import java.util.List;

/** The cancel reasons of the dictionary. */
public class CancelRecord extends CommonRecord {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String label;
        /** Whether the user picked this reason on screen; never sent by the server. */
        private boolean click;

        public String getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }

        public boolean isClick() {
            return click;
        }

        /**
         * The only setter in this reply, so click is the one value that changes after parsing.
         */
        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
