package com.melvora.ytky.bean;

import java.io.Serializable;

/**
 * A user's growth record: works count, works duration and aureole duration, each as its own
 * object, null when absent. averageCount is text the screens parse as a double; surpass is the
 * share of users passed, in percent, shown as sent.
 */
public class GrowthTrajectoryBean implements Serializable {

    private AureoleDurationBean aureoleDuration;
    private WorksCountBean worksCount;
    private WorksDurationBean worksDuration;

    public AureoleDurationBean getAureoleDuration() {
        return aureoleDuration;
    }

    public WorksCountBean getWorksCount() {
        return worksCount;
    }

    public WorksDurationBean getWorksDuration() {
        return worksDuration;
    }

    public static class AureoleDurationBean implements Serializable {

        private int count;
        private int maxCount;
        private String averageCount;
        private String surpass;

        public int getCount() {
            return count;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public String getAverageCount() {
            return averageCount;
        }

        public String getSurpass() {
            return surpass;
        }
    }

    /** The same four figures as the aureole's. */
    public static class WorksCountBean extends AureoleDurationBean {
    }

    /** The same four figures as the aureole's. */
    public static class WorksDurationBean extends AureoleDurationBean {
    }
}
