/*
 * Maps each environment to a base API URL ending in a slash; INT2 and TEST_INT2 share one, and ST
 * points to localhost port 8080 over plain HTTP.
 */
package app.driver

enum class GalbeLorEndpoint(val url: String) {

    INT2("https://vehicle-checks-mobile-api-int-v2.production.fleetcloud.example/api/"),
    LIVE("https://vck-mapi.driverhub.example/api/"),
    ST("http://localhost:8080/"),
    QA("https://vehicle-checks-mobile-api-qa.production.fleetcloud.example/api/"),
    TEST_INT2("https://vehicle-checks-mobile-api-int-v2.production.fleetcloud.example/api/");
}
