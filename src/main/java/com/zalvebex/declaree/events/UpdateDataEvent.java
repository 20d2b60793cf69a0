/*
 * Empty marker event; CreateEditRow posts it on EventBus after row saves and deletes.
 */
package com.zalvebex.declaree.events;

public class UpdateDataEvent {
}
