// Stand-in for the UMeng social SDK, written for this project: a link to share.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) { this.title = title; }

    /** A text share carries no thumbnail. */
    public void setThumb(UMImage thumb) { }

    public void setDescription(String description) { this.description = description; }

    /** The text handed to the share sheet: title, description and link, one a line. */
    public String toText() {
        StringBuilder sb = new StringBuilder();
        if (title != null) sb.append(title).append('\n');
        if (description != null) sb.append(description).append('\n');
        return sb.append(url).toString();
    }

    public String getTitle() { return title; }
}
