/*
 * Holds one forum post's author id, username, user image, key, text and date as strings, set only
 * by the six-argument constructor and read through getters, since there are no setters.
 */
package com.app.azkar.azkarmuslim.ForumIslamic;

public class ModelForum {

    private String idUser;
    private String username;
    private String userImage;
    private String keyText;
    private String text;
    private String date;

    /**
     * Leaves every field null, so each getter returns null on such an instance.
     */
    public ModelForum() {
    }
    /**
     * Stores each argument as given, with no null or format checks.
     */
    public ModelForum(String idUser, String username,String userImage,
                      String keyText, String text, String date) {
        this.idUser = idUser;
        this.username = username;
        this.userImage = userImage;
        this.keyText = keyText;
        this.text = text;
        this.date = date;
    }

    public String getIdUser() {
        return idUser;
    }

    public String getUsername() {
        return username;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getKeyText() {
        return keyText;
    }

    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }

}
