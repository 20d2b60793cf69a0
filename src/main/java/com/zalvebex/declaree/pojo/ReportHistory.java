/*
 * Describes one entry in a report's history: the actor, subject and source ids, a numeric action,
 * the report id and a date string. It also holds custom1 to custom3, a transkey, and the actor,
 * subject and source as full User objects. Gson maps the JSON key id onto serverId. The numeric
 * ids and the nested User objects are stored independently, so code that changes one of a pair
 * must set the other too. As the class is Serializable, any non-null User held here must be
 * serializable as well.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportHistory implements Serializable {
    /**
     * The key id fills serverId. Code must call getServerId because no Java field named id exists
     * in this class.
     */
    @SerializedName("id")
    private Long serverId;
    private Long actorId;
    private Long subjectId;
    /**
     * A numeric code stored as a Long; this class attaches no meaning to its values and does not
     * check them.
     */
    private Long action;
    private Long reportId;
    /**
     * Kept as the raw String received; parsing and any timezone handling are left to callers.
     */
    private String date;
    private String custom1;
    private String custom2;
    private String custom3;
    private String transkey;
    private Long sourceId;
    private User actor;
    private User subject;
    private User source;

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Long getActorId() {
        return actorId;
    }

    public void setActorId(Long actorId) {
        this.actorId = actorId;
    }

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public Long getAction() {
        return action;
    }

    public void setAction(Long action) {
        this.action = action;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCustom1() {
        return custom1;
    }

    public void setCustom1(String custom1) {
        this.custom1 = custom1;
    }

    public String getCustom2() {
        return custom2;
    }

    public void setCustom2(String custom2) {
        this.custom2 = custom2;
    }

    public String getCustom3() {
        return custom3;
    }

    public void setCustom3(String custom3) {
        this.custom3 = custom3;
    }

    public String getTranskey() {
        return transkey;
    }

    public void setTranskey(String transkey) {
        this.transkey = transkey;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public User getActor() {
        return actor;
    }

    public void setActor(User actor) {
        this.actor = actor;
    }

    public User getSubject() {
        return subject;
    }

    public void setSubject(User subject) {
        this.subject = subject;
    }

    /**
     * source has a getter but no setter, so it is filled only by reflection or stays null.
     */
    public User getSource() {
        return source;
    }
}
