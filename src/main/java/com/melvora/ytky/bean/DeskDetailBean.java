/*
 * Holds the full state of one desk as nested Serializable objects: the desk number and counters at
 * the top, the latest message, and two member records, one for the user and one for the mate.
 * MateBean and UserBean carry the same fields and differ only in the element type of their works
 * lists, so code that fills both must handle WorksListBeanX and WorksListBean separately. Nothing
 * here links the counters to each other or to the nested objects; every value is stored exactly as
 * set, and references stay null until assigned.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;
import java.util.List;

public class DeskDetailBean implements Serializable {

    private String deskNo;
    /**
     * Null until setLatestDeskMsg is called; read its fields only after a null check.
     */
    private LatestDeskMsgBean latestDeskMsg;
    /**
     * mate and user are separate objects of separate types, even though their fields match.
     */
    private MateBean mate;
    /**
     * The four int counters default to 0, so an unset value also reads as 0.
     */
    private int remaining;
    /**
     * status is a plain int; this class defines no named values for it.
     */
    private int status;
    private int totalMsgCount;
    /**
     * Stored independently of totalMsgCount; no check keeps the unread count at or below the
     * total.
     */
    private int unReadMsgCount;
    /**
     * Null until setUser is called, the same as mate.
     */
    private UserBean user;

    public String getDeskNo() {
        return deskNo;
    }

    public LatestDeskMsgBean getLatestDeskMsg() {
        return latestDeskMsg;
    }

    public MateBean getMate() {
        return mate;
    }

    public int getRemaining() {
        return remaining;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalMsgCount() {
        return totalMsgCount;
    }

    public int getUnReadMsgCount() {
        return unReadMsgCount;
    }

    public UserBean getUser() {
        return user;
    }

    public void setDeskNo(String deskNo) {
        this.deskNo = deskNo;
    }

    public void setLatestDeskMsg(LatestDeskMsgBean latestDeskMsg) {
        this.latestDeskMsg = latestDeskMsg;
    }

    public void setMate(MateBean mate) {
        this.mate = mate;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalMsgCount(int totalMsgCount) {
        this.totalMsgCount = totalMsgCount;
    }

    public void setUnReadMsgCount(int unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Message entry with the sender's avatar and nickname, the text, its time as a string, and a
     * reply count.
     */
    public static class LatestDeskMsgBean implements Serializable {

        private String avatar;
        private String content;
        /**
         * Kept as a String, so no date parsing or format check happens in this class.
         */
        private String contentTime;
        private int id;
        private String nickname;
        /**
         * A count as supplied; it is not derived from any list held here.
         */
        private int replyCount;
        private int userId;

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getContentTime() {
            return contentTime;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public int getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentTime(String contentTime) {
            this.contentTime = contentTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Profile and progress data for the desk mate; its fields match UserBean one for one.
     */
    public static class MateBean implements Serializable {

        /**
         * age and gender are ints stored as given; no range is enforced.
         */
        private int age;
        private String avatar;
        private int gender;
        /**
         * Read through isIsAureole and setIsAureole, which JavaBeans maps to a property named
         * isAureole.
         */
        private boolean isAureole;
        private String langLevelLabel;
        private int memberLevel;
        /**
         * The accessors are getNickName and setNickName, giving the JavaBeans property nickName
         * while the field is spelled nickname.
         */
        private String nickname;
        /**
         * reviewCount and reviewTargetNum are kept separately, and isReachStandard is not computed
         * from them here; for example, 4 of 5 reviews with the flag set to true is stored as
         * given.
         */
        private int reviewCount;
        private int reviewTargetNum;
        /**
         * Typed Object rather than String like worksTargetTime, so any value is kept and callers
         * must check its runtime type before use.
         */
        private Object reviewTargetTime;
        /**
         * rewardsPunishLabel and langLevelLabel are ready-made text, stored and returned
         * unchanged.
         */
        private String rewardsPunishLabel;
        private int userId;
        /**
         * Likewise, worksCount is not compared with worksTargetNum or with the size of worksList.
         */
        private int worksCount;
        private int worksTargetNum;
        private String worksTargetTime;
        /**
         * Stores the list reference passed to setWorksList, not a copy, and is null until then.
         */
        private List<WorksListBeanX> worksList;
        /**
         * Its accessors are isReachStandard and setReachStandard, so the JavaBeans property is
         * reachStandard, without the is prefix of the field.
         */
        private boolean isReachStandard;

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public String getLangLevelLabel() {
            return langLevelLabel;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public String getNickName() {
            return nickname;
        }

        public int getReviewCount() {
            return reviewCount;
        }

        public int getReviewTargetNum() {
            return reviewTargetNum;
        }

        /**
         * Returns whatever object was set; no cast or conversion happens here.
         */
        public Object getReviewTargetTime() {
            return reviewTargetTime;
        }

        public String getRewardsPunishLabel() {
            return rewardsPunishLabel;
        }

        public int getUserId() {
            return userId;
        }

        public int getWorksCount() {
            return worksCount;
        }

        public List<WorksListBeanX> getWorksList() {
            return worksList;
        }

        public int getWorksTargetNum() {
            return worksTargetNum;
        }

        public String getWorksTargetTime() {
            return worksTargetTime;
        }

        public boolean isIsAureole() {
            return isAureole;
        }

        /**
         * Returns the stored flag only; it is false until setReachStandard(true) runs.
         */
        public boolean isReachStandard() {
            return isReachStandard;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setIsAureole(boolean isAureole) {
            this.isAureole = isAureole;
        }

        public void setLangLevelLabel(String langLevelLabel) {
            this.langLevelLabel = langLevelLabel;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public void setNickName(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Assigns without this. because the parameter name reachStandard differs from the field
         * name.
         */
        public void setReachStandard(boolean reachStandard) {
            isReachStandard = reachStandard;
        }

        public void setReviewCount(int reviewCount) {
            this.reviewCount = reviewCount;
        }

        public void setReviewTargetNum(int reviewTargetNum) {
            this.reviewTargetNum = reviewTargetNum;
        }

        public void setReviewTargetTime(Object reviewTargetTime) {
            this.reviewTargetTime = reviewTargetTime;
        }

        public void setRewardsPunishLabel(String rewardsPunishLabel) {
            this.rewardsPunishLabel = rewardsPunishLabel;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWorksCount(int worksCount) {
            this.worksCount = worksCount;
        }

        public void setWorksList(List<WorksListBeanX> worksList) {
            this.worksList = worksList;
        }

        public void setWorksTargetNum(int worksTargetNum) {
            this.worksTargetNum = worksTargetNum;
        }

        public void setWorksTargetTime(String worksTargetTime) {
            this.worksTargetTime = worksTargetTime;
        }

        /**
         * One works entry in the mate's list: an id and two flags, both false until set.
         */
        public static class WorksListBeanX implements Serializable {

            private boolean isDefault;
            private boolean isCorrected;
            private int worksId;

            public int getWorksId() {
                return worksId;
            }

            /**
             * isDefault() and setDefault form a property named default, while the corrected pair
             * forms isCorrected.
             */
            public boolean isDefault() {
                return isDefault;
            }

            public boolean isIsCorrected() {
                return isCorrected;
            }

            /**
             * No this. is needed here, because aDefault does not shadow the field isDefault.
             */
            public void setDefault(boolean aDefault) {
                isDefault = aDefault;
            }

            public void setIsCorrected(boolean corrected) {
                isCorrected = corrected;
            }

            public void setWorksId(int worksId) {
                this.worksId = worksId;
            }
        }
    }

    /**
     * Profile and progress data for the user side; see MateBean for how each accessor pair maps to
     * a property name.
     */
    public static class UserBean implements Serializable {

        private int age;
        private String avatar;
        private int gender;
        private boolean isAureole;
        private String langLevelLabel;
        private int memberLevel;
        private String nickname;
        private int reviewCount;
        private int reviewTargetNum;
        /**
         * Typed Object, like MateBean's field, so check the runtime type before use.
         */
        private Object reviewTargetTime;
        private String rewardsPunishLabel;
        private int userId;
        private int worksCount;
        private int worksTargetNum;
        private String worksTargetTime;
        /**
         * The element type WorksListBean is a separate class from MateBean's WorksListBeanX,
         * though both hold the same three fields.
         */
        private List<WorksListBean> worksList;
        private boolean isReachStandard;

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public String getLangLevelLabel() {
            return langLevelLabel;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        /**
         * Returns the nickname field under the property name nickName.
         */
        public String getNickName() {
            return nickname;
        }

        public int getReviewCount() {
            return reviewCount;
        }

        public int getReviewTargetNum() {
            return reviewTargetNum;
        }

        public Object getReviewTargetTime() {
            return reviewTargetTime;
        }

        public String getRewardsPunishLabel() {
            return rewardsPunishLabel;
        }

        public int getUserId() {
            return userId;
        }

        public int getWorksCount() {
            return worksCount;
        }

        public List<WorksListBean> getWorksList() {
            return worksList;
        }

        public int getWorksTargetNum() {
            return worksTargetNum;
        }

        public String getWorksTargetTime() {
            return worksTargetTime;
        }

        public boolean isIsAureole() {
            return isAureole;
        }

        /**
         * Reads the field isReachStandard; nothing here updates it from the counts above.
         */
        public boolean isReachStandard() {
            return isReachStandard;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setIsAureole(boolean isAureole) {
            this.isAureole = isAureole;
        }

        public void setLangLevelLabel(String langLevelLabel) {
            this.langLevelLabel = langLevelLabel;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public void setNickName(String nickname) {
            this.nickname = nickname;
        }

        public void setReachStandard(boolean reachStandard) {
            isReachStandard = reachStandard;
        }

        public void setReviewCount(int reviewCount) {
            this.reviewCount = reviewCount;
        }

        public void setReviewTargetNum(int reviewTargetNum) {
            this.reviewTargetNum = reviewTargetNum;
        }

        public void setReviewTargetTime(Object reviewTargetTime) {
            this.reviewTargetTime = reviewTargetTime;
        }

        public void setRewardsPunishLabel(String rewardsPunishLabel) {
            this.rewardsPunishLabel = rewardsPunishLabel;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWorksCount(int worksCount) {
            this.worksCount = worksCount;
        }

        public void setWorksList(List<WorksListBean> worksList) {
            this.worksList = worksList;
        }

        public void setWorksTargetNum(int worksTargetNum) {
            this.worksTargetNum = worksTargetNum;
        }

        public void setWorksTargetTime(String worksTargetTime) {
            this.worksTargetTime = worksTargetTime;
        }

        /**
         * Works entry for the user's list, field for field the same as WorksListBeanX.
         */
        public static class WorksListBean implements Serializable {

            private boolean isDefault;
            private boolean isCorrected;
            private int worksId;

            public int getWorksId() {
                return worksId;
            }

            public boolean isDefault() {
                return isDefault;
            }

            public boolean isIsCorrected() {
                return isCorrected;
            }

            /**
             * Sets isDefault; the JavaBeans property name from this pair is default.
             */
            public void setDefault(boolean aDefault) {
                isDefault = aDefault;
            }

            public void setIsCorrected(boolean corrected) {
                isCorrected = corrected;
            }

            public void setWorksId(int worksId) {
                this.worksId = worksId;
            }
        }
    }
}
