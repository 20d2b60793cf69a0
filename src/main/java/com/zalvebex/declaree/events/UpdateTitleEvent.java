/*
 * Empty marker event with no fields; only its type carries meaning.
 */
package com.zalvebex.declaree.events;

public class UpdateTitleEvent {
}
