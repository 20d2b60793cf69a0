/*
 * Actions a view model can ask of its screen: restart the application, finish, or show a load
 * error.
 */
package com.zalvebex.declaree.interfaces;

public interface ViewModelsResultsInterface {
    void restartApplication();

    void finishActivity();

    void onDataLoadError(String message);
}
