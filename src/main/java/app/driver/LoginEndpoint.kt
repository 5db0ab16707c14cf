/*
 * Maps each environment to a login page URL; INT2 carries client_id and redirect_uri query
 * parameters, while the other four point at account logon pages.
 */
package app.driver

enum class LoginEndpoint(val url: String) {

    INT2("https://int2-login.driverhub.example/?client_id=YOUR_CLIENT_ID&redirect_uri=com.lorvarix.driverapp"),
    LIVE("https://login.driverhub.example/LogOnMobile"),
    ST("https://www.st.driverhub.example/Account/LogOnSmarterDriver"),
    QA("https://qa2-www.driverhub.example/Account/LogOnSmarterDriver"),
    TEST_INT2("https://int2-www.driverhub.example/Account/LogOnSmarterDriver");
}
