/*
 * Retrofit service interface for the main backend, with no endpoints declared.
 */
package app.network

interface MainApi {
}
