/*
 * Carries a message string to EventBus subscribers, such as the login screen.
 */
package com.quatelio.artfire.login.event;

/**
 * 登录事件
 */
public class LoginEvent {
    private String message;

    public LoginEvent(String message){
        this.message = message;
    }

    public String getMessage(){
        return message;
    }
}
