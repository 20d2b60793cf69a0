/*
 * Declares an empty type that carries no data.
 */
package com.zalvebex.declaree.pojo;

public class DeleteResponse {
}
