/*
 * Holds a user's id, name, e-mail, date and image URL as strings. SharedPrefManager writes them
 * out and rebuilds them field by field.
 */
package com.app.azkar.azkarmuslim.Register;

public class ModelUser {

    private String userId;
    private String userName;
    private String userEmail;
    private String userDate;
    private String userUrlImage;

    /**
     * Leaves every field null; the five-argument constructor is the only way the shown code fills
     * them.
     */
    public ModelUser() {
    }

    public ModelUser(String userId, String userName, String userEmail,
                     String userDate, String userUrlImage) {
        this.userId = userId;
        this.userName = userName;
        this.userEmail = userEmail;
        this.userDate = userDate;
        this.userUrlImage = userUrlImage;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserDate() {
        return userDate;
    }

    public String getUserUrlImage() {
        return userUrlImage;
    }
}
