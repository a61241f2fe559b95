/*
 * Holds one translation result as a plain mutable object with no logic. The outer type keeps
 * source and destination text, a TTS string for each, and a flag. It nests a DictBean, whose
 * PartsBean list holds string lists grouped under a part label. Until a setter runs, strings and
 * lists stay null and the flag stays false.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;
import java.util.List;

public class WordTranslateBean implements Serializable {

    private DictBean dict;
    private String dst;
    private String dstTts;
    /**
     * The field is named isReturn, but its accessors are isReturn() and setReturn, so JavaBeans
     * introspection sees a property called return rather than isReturn.
     */
    private boolean isReturn;
    private String src;
    private String srcTts;

    public DictBean getDict() {
        return dict;
    }

    public String getDst() {
        return dst;
    }

    public String getDstTts() {
        return dstTts;
    }

    public String getSrc() {
        return src;
    }

    public String getSrcTts() {
        return srcTts;
    }

    public boolean isReturn() {
        return isReturn;
    }

    public void setDict(DictBean dict) {
        this.dict = dict;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public void setDstTts(String dstTts) {
        this.dstTts = dstTts;
    }

    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setSrcTts(String srcTts) {
        this.srcTts = srcTts;
    }

    /**
     * DictBean and PartsBean implement Serializable too, because Java serialization of the outer
     * object also serializes the non-null dict field and every entry of its parts list.
     */
    public static class DictBean implements Serializable {
        private List<PartsBean> parts;
        private String phAm;
        private String phEn;

        public List<PartsBean> getParts() {
            return parts;
        }

        public String getPhAm() {
            return phAm;
        }

        public String getPhEn() {
            return phEn;
        }

        /**
         * The list is stored by reference, not copied, so later changes to the caller's list show
         * through getParts.
         */
        public void setParts(List<PartsBean> parts) {
            this.parts = parts;
        }

        public void setPhAm(String phAm) {
            this.phAm = phAm;
        }

        public void setPhEn(String phEn) {
            this.phEn = phEn;
        }

        public static class PartsBean implements Serializable {
            private List<String> means;
            private String part;

            public List<String> getMeans() {
                return means;
            }

            public String getPart() {
                return part;
            }

            public void setMeans(List<String> means) {
                this.means = means;
            }

            public void setPart(String part) {
                this.part = part;
            }
        }
    }
}
