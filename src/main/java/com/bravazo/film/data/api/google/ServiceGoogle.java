/*
 * Exposes the distance request as a static helper. One endpoint instance is built when the class
 * loads and reused on every call, and each request is enqueued so its answer arrives through the
 * given callback.
 */
package com.bravazo.film.data.api.google;

import com.bravazo.film.data.model.response.GoogleDistanceResponse;

import retrofit2.Callback;

public class ServiceGoogle {
	private static final EndpointGoogle apiEndpoint = ServiceGeneratorGoogle.createService(EndpointGoogle.class);

	// GET Distance Google
	public static void getDistance(String origin, String destination, String mode, String language, String sensor,
									 Callback<GoogleDistanceResponse> callback) {
		apiEndpoint.getDistance(origin, destination, mode, language, sensor).enqueue(callback);
	}
}
