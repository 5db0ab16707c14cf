/*
 * Maps each deployment environment to the base URL of its authentication server; INT2 and
 * TEST_INT2 share one URL.
 */
package app.driver

enum class AuthEndpoint(val url: String) {

    INT2("https://int2-auth.driverhub.example/"),
    LIVE("https://auth.driverhub.example/"),
    ST("https://st-auth.driverhub.example/"),
    QA("https://qa2-auth.driverhub.example/"),
    TEST_INT2("https://int2-auth.driverhub.example/");
}
