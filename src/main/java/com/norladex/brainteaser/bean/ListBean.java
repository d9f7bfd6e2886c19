/*
 * Question row stored by ListBeanDao: text, answer and whether it is collected.
 */
package com.norladex.brainteaser.bean;

public class ListBean {

    /**
     * Boxed, so a bean that was never saved can have a null id, which the DAO reads as having no
     * key.
     */
    private Long id;
    private String content;
    private String answer;
    /**
     * Primitive, so it starts false; JSON parsing never sets it.
     */
    private boolean collect;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean getCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
