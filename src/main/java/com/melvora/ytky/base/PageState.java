/*
 * Plain holder of texts, image resource ids and a progress value that the hosts read when drawing
 * loading, error and empty views. Unset texts stay null and unset ids stay 0; the hosts check
 * which texts are non-empty to choose the empty-view variant.
 */
package com.melvora.ytky.base;

public class PageState {
    private String emptyText;

    private String errorText;

    /**
     * Both image ids are always passed together to LoadHelpView, whether it is showing loading,
     * error or empty.
     */
    private int emptyImage;

    private int errorImage;
    private int progress;

    public int getProgress() {
        return progress;
    }

    public String getErrorText() {
        return errorText;
    }

    public int getErrorImage() {
        return errorImage;
    }

    public int getEmptyImage() {
        return emptyImage;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setErrorImage(int errorImage) {
        this.errorImage = errorImage;
    }

    public void setEmptyImage(int emptyImage) {
        this.emptyImage = emptyImage;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }
}
