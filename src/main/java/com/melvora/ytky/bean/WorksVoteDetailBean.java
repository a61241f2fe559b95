/*
 * Holds vote details as five independent fields: the flags alreadyVoted and voted, a numeric
 * voteType with a voteTypeLabel string, and votesCount.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class WorksVoteDetailBean implements Serializable {

    /**
     * alreadyVoted and voted are separate booleans with their own accessors. No method derives one
     * from the other, and voteTypeLabel is never derived from voteType.
     */
    private boolean alreadyVoted;
    private int voteType;
    private String voteTypeLabel;
    private boolean voted;
    private int votesCount;

    public boolean isAlreadyVoted() {
        return alreadyVoted;
    }

    public int getVoteType() {
        return voteType;
    }

    public String getVoteTypeLabel() {
        return voteTypeLabel;
    }

    public int getVotesCount() {
        return votesCount;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setAlreadyVoted(boolean alreadyVoted) {
        this.alreadyVoted = alreadyVoted;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    public void setVoteTypeLabel(String voteTypeLabel) {
        this.voteTypeLabel = voteTypeLabel;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public void setVotesCount(int votesCount) {
        this.votesCount = votesCount;
    }
}
