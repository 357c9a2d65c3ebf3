/*
 * Three public string fields and no behaviour.
 */
package priverex.cpbka.core.bean;

/**
 * One message for the user.
 */
public class MessageBean {
    public String id;
    public String title;
    public String content;
}
