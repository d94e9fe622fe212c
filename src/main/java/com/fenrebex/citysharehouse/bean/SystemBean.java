package com.fenrebex.citysharehouse.bean;

/**
 * A system message of the member: its title, text and the time it was sent.
 */
public class SystemBean {

    /**
     * Identifies the message. Title, content and time are only shown.
     */
    private String id;
    private String title;
    private String content;
    /**
     * Text as received, not a date. Parse it before ordering or comparing messages by time.
     */
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
