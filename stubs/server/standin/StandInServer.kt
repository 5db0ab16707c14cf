// Stand-in for the fleet back end the app talks to (a server that can't be had here): the OAuth
// sign-in page and token endpoint, driver settings, live vehicle info, vehicle assignment and
// privacy, charge points, the vehicle-check API, OpenID tokens for AWS, the AppSync GraphQL jobs
// API (JobsGraphQL.kt), S3 objects and Mixpanel's track endpoint. It runs on this machine for the
// tests and the start command and works on in-memory data seeded from fleet.json.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class StandInServer(val port: Int = 8089) : AutoCloseable {
    /** The fleet's data; tests read and change it directly. */
    val fleet: MutableMap<String, Any?> = loadFleet()

    /** Sign-in codes, tokens and stored objects, all keyed as the app sends them. */
    private val codes = HashMap<String, Pair<String, String>>()
    private val accessTokens = HashMap<String, String>()
    private val refreshTokens = HashMap<String, String>()
    private val openIdTokens = HashMap<String, String>()
    val photos = LinkedHashMap<String, ByteArray>()
    val s3Objects = LinkedHashMap<String, ByteArray>()
    val checks = ArrayList<MutableMap<String, Any?>>()
    val approvers = HashMap<String, List<String>>()
    val analytics = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val jobs = JobsGraphQL(this)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { exchange ->
            try {
                route(Call(exchange))
            } catch (e: Exception) {
                // A reply can fail when the app went away mid-request; there is no one to tell then.
                runCatching { Call(exchange).reply(500, mapOf("error" to e.toString())) }
            } finally {
                exchange.close()
            }
        }
    }

    fun start(): StandInServer = apply { server.start() }

    override fun close() = server.stop(0)

    /** Ends the driver's sessions, as when the tokens expire on the server. */
    fun expireTokens() = accessTokens.clear()

    fun expireOpenIdTokens() = openIdTokens.clear()

    /** Ends every session at once, as when the sign-in is withdrawn: refresh tokens stop working too. */
    fun revokeSessions() {
        accessTokens.clear()
        refreshTokens.clear()
    }

    /** Whether the person has a session (an access token that works). */
    fun signedIn(personId: String) = personId in accessTokens.values

    private fun route(call: Call) {
        val p = call.path
        when {
            p == "/LogOnMobile" && call.method == "GET" -> call.html(signInPage(call.query, null))
            p == "/LogOnMobile" && call.method == "POST" -> signIn(call)
            p == "/fleetauth-oauth/oauth/accessToken" -> accessToken(call)
            p == "/fleetauth-oauth/oauth/invalidate" -> invalidate(call)
            p.startsWith("/mixpanel/decide") -> call.reply(200, mapOf<String, Any>())
            p.startsWith("/mixpanel/") -> { analytics.add(call.text); call.reply(200, 1) }
            p == "/graphql" -> jobs.handle(call, openIdTokens[call.header("Authorization")])
            p.startsWith("/s3/") -> s3(call)
            else -> api(call, person(call) ?: return call.reply(401, mapOf("status" to "401", "error" to "invalid_token")))
        }
    }

    private fun api(call: Call, personId: String) {
        val m = call.method
        val s = call.path.trim('/').split('/')
        val customerId = person(personId)["customerId"] as String
        when {
            m == "GET" && call.path == "/v2/person/settings" -> call.reply(200, person(personId))
            m == "GET" && call.path == "/v1/customer/$customerId/vehicles" -> vehicleList(call, customerId)
            m == "GET" && call.path == "/v1/customer/$customerId/driver/$personId" -> call.reply(200, driver(personId))
            m == "GET" && call.path.endsWith("/driver/$personId/vehicle") -> liveInfo(call, personId)
            call.path.startsWith("/v1/customer/$customerId/driver/$personId/temporaryVehicle") -> temporaryVehicle(call, personId, s.getOrNull(6))
            call.path == "/v1/customer/$customerId/driver/$personId/privacy" -> privacy(call, personId)
            m == "GET" && call.path == "/customer/$customerId/chargePoints/nearest" -> nearest(call)
            m == "POST" && call.path == "/v1/openIdToken" -> openIdToken(call, personId)
            call.path.startsWith("/api/v1/") -> checksApi(call, s.drop(2), personId, customerId)
            else -> call.reply(404, mapOf("error" to "no route ${call.method} ${call.path}"))
        }
    }

    // Sign-in (OAuth 2 authorisation code with PKCE)

    private fun signInPage(query: Map<String, String>, error: String?): String {
        val hidden = listOf("redirect_uri", "state", "code_challenge", "client_id").joinToString("") {
            "<input type=\"hidden\" name=\"$it\" value=\"${query[it].orEmpty()}\">"
        }
        return "<html><body><form method=\"post\" action=\"/LogOnMobile\">$hidden" +
            (error?.let { "<p class=\"error\">$it</p>" } ?: "") +
            "<input name=\"username\"><input name=\"password\" type=\"password\">" +
            "<button type=\"submit\">Sign in</button></form></body></html>"
    }

    private fun signIn(call: Call) {
        val form = parseQuery(call.text)
        val user = fleet["users"].asList().map { it.asMap() }
            .firstOrNull { it["username"] == form["username"] && it["password"] == form["password"] }
        val redirect = form["redirect_uri"].orEmpty()
        if (user == null || redirect.isEmpty()) {
            return call.html(signInPage(form, "The user name or password is wrong"))
        }
        val code = UUID.randomUUID().toString()
        codes[code] = user["personId"] as String to form["code_challenge"].orEmpty()
        val state = URLEncoder.encode(form["state"].orEmpty(), "UTF-8")
        call.redirect("$redirect${if ('?' in redirect) '&' else '?'}code=$code&state=$state")
    }

    private fun accessToken(call: Call) {
        if (!clientAuthorized(call.header("Authorization"))) return call.reply(401, mapOf("error" to "invalid_client"))
        val request = Json.obj(call.text)
        val personId = when (request["grant_type"]) {
            "authorization_code" -> {
                val (personId, challenge) = codes.remove(request["code"]) ?: return call.reply(400, mapOf("error" to "invalid_grant"))
                val verifier = request["code_verifier"] as? String ?: ""
                // The challenge is always checked as S256 (SHA-256, then unpadded base64url) and
                // code_challenge_method is never read, while RFC 7636 also allows the plain method
                // and treats it as the default when no method is sent.
                val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())
                if (Base64.getUrlEncoder().withoutPadding().encodeToString(digest) != challenge) {
                    return call.reply(400, mapOf("error" to "invalid_grant"))
                }
                personId
            }
            // A refresh token stays valid until the session is invalidated, so calls that refresh
            // at the same time all get a new access token
            "refresh_token" -> refreshTokens[request["refresh_token"]] ?: return call.reply(401, mapOf("error" to "invalid_grant"))
            else -> return call.reply(400, mapOf("error" to "unsupported_grant_type"))
        }
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = personId
        refreshTokens[refresh] = personId
        // Although expires_in says an hour, an access token here never runs out with time; it ends
        // only through invalidate, expireTokens or revokeSessions.
        call.reply(200, mapOf("access_token" to access, "expires_in" to 3600, "refresh_token" to refresh, "success" to true, "token_type" to "bearer"))
    }

    private fun clientAuthorized(header: String?): Boolean {
        val encoded = header?.removePrefix("Basic ") ?: return false
        val (id, secret) = String(Base64.getDecoder().decode(encoded)).split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        return fleet["clients"].asMap()[id] == secret
    }

    private fun invalidate(call: Call) {
        val token = Json.obj(call.text)["token"] as? String
        val personId = accessTokens.remove(token)
        refreshTokens.values.removeAll { it == personId }
        call.reply(200, mapOf("errorMsg" to null))
    }

    private fun person(call: Call): String? = accessTokens[call.header("Authorization")?.substringAfter(' ')]

    fun person(personId: String) = fleet["persons"].asMap()[personId].asMap()

    fun driver(personId: String) = fleet["drivers"].asMap()[personId].asMap()

    fun vehicles(customerId: String) = fleet["vehicles"].asMap()[customerId].asList().map { it.asMap() }

    fun vehicle(id: String?) = fleet["vehicles"].asMap().values.flatMap { it.asList() }.map { it.asMap() }.firstOrNull { it["id"] == id }

    fun job(id: String) = fleet["jobs"].asList().map { it.asMap() }.first { it["id"] == id }

    // Driver, vehicle and assignment

    /** The driver's vehicle: the temporary one while it lasts, else the default one. */
    private fun currentVehicleId(driver: MutableMap<String, Any?>): String? {
        val expiry = driver["tempVehicleExpiry"] as? String
        if (!expiry.isNullOrEmpty() && ZonedDateTime.parse(expiry).isBefore(ZonedDateTime.now(ZoneOffset.UTC))) {
            driver["tempVehicleId"] = ""
            driver["tempVehicleExpiry"] = ""
        }
        return (driver["tempVehicleId"] as? String).takeUnless { it.isNullOrEmpty() }
            ?: (driver["defaultVehicleId"] as? String).takeUnless { it.isNullOrEmpty() }
    }

    private fun liveInfo(call: Call, driverId: String) {
        val driver = driver(driverId)
        val vehicle = vehicle(currentVehicleId(driver)) ?: return call.reply(404, mapOf("error" to "no vehicle assigned"))
        val private = driver["tempPrivateMode"] == true
        val electric = vehicle["energy"] == "ELECTRIC"
        call.reply(200, mapOf(
            "assignedVehicleType" to if (driver["tempVehicleId"] == vehicle["id"]) "TEMPORARY" else "DEFAULT",
            "trackingLive" to mapOf(
                // Local date-time in UTC, as the app's own timestamps are written; the vehicle's last
                // report is "reportedMinutesAgo" old (two minutes unless fleet.json says otherwise)
                "city" to vehicle["city"], "country" to "GB",
                "date" to isoNow(Duration.ofMinutes(-((vehicle["reportedMinutesAgo"] as? Number)?.toLong() ?: 2))).removeSuffix("Z"),
                "electricBatteryLevelPercent" to vehicle["battery"].takeIf { electric },
                "electricCharging" to vehicle["charging"].takeIf { electric },
                "electricRangeKm" to vehicle["rangeKm"].takeIf { electric },
                "eventType" to "IGNITION_OFF", "formattedAddress" to "${vehicle["road"]}, ${vehicle["city"]} ${vehicle["postCode"]}",
                "heading" to 90.0, "latitude" to vehicle["latitude"].takeUnless { private }, "longitude" to vehicle["longitude"].takeUnless { private },
                "odometer" to vehicle["odometerValue"], "postCode" to vehicle["postCode"], "privacy" to private,
                "road" to vehicle["road"], "speed" to 0.0, "status" to "STOPPED",
            ),
            "vehicle" to mapOf(
                "currentOdometer" to mapOf("kms" to vehicle["odometerValue"], "readingDateTime" to isoNow(Duration.ZERO), "type" to "GPS"),
                "energy" to vehicle["energy"], "groupId" to vehicle["groupId"], "groupName" to vehicle["groupName"],
                "id" to vehicle["id"], "make" to vehicle["make"], "model" to vehicle["model"], "name" to vehicle["name"],
                "registration" to vehicle["registration"], "status" to vehicle["status"], "type" to vehicle["type"], "version" to "1",
                "primaryFuelSource" to mapOf("fuelType" to vehicle["energy"]), "secondaryFuelSource" to null,
            ),
        ))
    }

    private fun vehicleList(call: Call, customerId: String) {
        val items = vehicles(customerId).map { v ->
            mapOf("id" to v["id"], "registration" to v["registration"], "name" to v["name"], "type" to v["type"],
                "groupId" to v["groupId"], "groupName" to v["groupName"], "odometerValue" to v["odometerValue"],
                "odometerType" to v["odometerType"], "defaultDriverId" to v["defaultDriverId"], "status" to v["status"],
                "tempDriverId" to fleet["drivers"].asMap().values.map { it.asMap() }.firstOrNull { it["tempVehicleId"] == v["id"] }?.get("id"),
                "untrackedVehicle" to v["untrackedVehicle"])
        }
        call.reply(200, mapOf("totalCount" to items.size, "items" to items))
    }

    /** Durations the app sends: NEXT (until the next journey ends) or TODAY (until midnight UTC). */
    private fun expiry(duration: String?): String =
        if (duration == "TODAY") LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay(ZoneOffset.UTC).minusSeconds(1).format(ISO) else ""

    private fun temporaryVehicle(call: Call, driverId: String, vehicleId: String?) {
        val driver = driver(driverId)
        if (call.method == "PUT") {
            if (vehicle(vehicleId) == null) return call.reply(404, mapOf("error" to "unknown vehicle"))
            driver["tempVehicleId"] = vehicleId
            // With NEXT the expiry is left empty, and nothing in this server ends a journey, so
            // such an assignment lasts until it is removed or replaced.
            driver["tempVehicleExpiry"] = expiry(call.query["duration"])
            driver["tempVehicleNextJourneyOnly"] = call.query["duration"] == "NEXT"
        } else {
            driver["tempVehicleId"] = ""
            driver["tempVehicleExpiry"] = ""
            driver["tempVehicleNextJourneyOnly"] = false
        }
        call.reply(204, null)
    }

    private fun privacy(call: Call, driverId: String) {
        // Only a company that has the privacy feature lets its drivers change it
        if ("FEATURE_DRIVER_ID_PRIVACY" !in person(driverId)["enabledFeatures"].asList()) return call.reply(403, mapOf("error" to "privacy is not enabled"))
        val driver = driver(driverId)
        driver["tempPrivateMode"] = call.method == "PUT"
        driver["tempPrivateModeNextJourneyOnly"] = call.method == "PUT" && call.query["duration"] == "NEXT"
        call.reply(204, null)
    }

    private fun nearest(call: Call) {
        val lat = call.query["latitude"]!!.toDouble()
        val lng = call.query["longitude"]!!.toDouble()
        val range = call.query["range"]?.toDouble() ?: Double.MAX_VALUE
        val max = call.query["maxChargeStations"]?.toInt() ?: Int.MAX_VALUE
        val inRange = fleet["chargePoints"].asList().map { Json.copy(it).asMap() }.onEach { station ->
            val location = station["location"].asMap()
            station["distanceKms"] = distanceKm(lat, lng, location["latitude"] as Double, location["longitude"] as Double)
            val connectors = station["connectors"].asList().map { it.asMap() }
            connectors.forEach { it["hasConnectorsAvailable"] = (it["numberOfAvailable"] as Double) > 0 }
            station["hasConnectorsAvailable"] = connectors.any { it["hasConnectorsAvailable"] == true }
        }.filter { (it["distanceKms"] as Double) <= range }.sortedBy { it["distanceKms"] as Double }
        call.reply(200, mapOf("hasMore" to (inRange.size > max), "stations" to inRange.take(max)))
    }

    private fun openIdToken(call: Call, personId: String) {
        val request = Json.obj(call.text)
        if (request["accessToken"] !in accessTokens) return call.reply(401, mapOf("message" to "invalid access token"))
        val token = UUID.randomUUID().toString()
        openIdTokens[token] = personId
        call.reply(200, mapOf("token" to token, "identityId" to "eu-west-1:$personId", "message" to "OK"))
    }

    // Vehicle checks

    private fun checksApi(call: Call, s: List<String>, personId: String, customerId: String) {
        when {
            call.method == "GET" && s.size == 3 && s[0] == "vehicles" && s[2] == "templates" -> {
                val ids = fleet["vehicleTemplates"].asMap()[s[1]]?.asList().orEmpty()
                call.reply(200, fleet["templates"].asList().filter { it.asMap()["id"] in ids })
            }
            call.method == "GET" && s.size == 3 && s[0] == "customers" && s[2] == "entitlements" && s[1] == customerId ->
                call.reply(200, mapOf("vehicleEntitlementDtoList" to vehicles(customerId).map { v ->
                    mapOf("id" to v["id"], "defaultDriverId" to v["defaultDriverId"], "groupId" to v["groupId"], "groupName" to v["groupName"],
                        "make" to v["make"], "model" to v["model"], "name" to v["name"], "registration" to v["registration"],
                        "status" to v["status"], "tags" to listOf<String>(), "untrackedVehicle" to v["untrackedVehicle"])
                }))
            call.method == "GET" && s.size == 3 && s[2] == "defects" -> defects(call, s[1])
            s.size == 3 && s[2] == "approvers" -> {
                val key = "${s[1]}/${call.query["personId"] ?: Json.obj(call.text)["personId"]}"
                if (call.method == "POST") {
                    approvers[key] = Json.obj(call.text)["emails"].asList().map { it as String }
                    call.reply(204, null)
                } else {
                    call.reply(200, mapOf("personId" to key.substringAfter('/'), "emails" to approvers[key].orEmpty()))
                }
            }
            call.method == "POST" && s == listOf("photos") -> {
                val id = "ph-${photos.size + 1}"
                photos[id] = multipartFile(call) ?: return call.reply(400, mapOf("error" to "no photo"))
                call.reply(200, mapOf("id" to id))
            }
            call.method == "POST" && s == listOf("checks") -> submitCheck(call, personId)
            else -> call.reply(404, mapOf("error" to "no route ${call.method} ${call.path}"))
        }
    }

    private fun defects(call: Call, vehicleId: String) {
        val from = call.query["from"].orEmpty()
        val items = fleet["defects"].asMap()[vehicleId]?.asList()?.map { it.asMap() }.orEmpty()
            .filter { it["status"] == "OPEN" && (it["submittedDate"] as String) >= from }
        val open = items.groupBy { it["category"] as String }.map { (category, details) -> mapOf("category" to category, "itemDetails" to details) }
        call.reply(200, mapOf("closedDefectCount" to 0, "closedDefects" to listOf<Any>(), "openDefectCount" to items.size, "openDefects" to open))
    }

    /** A submitted check's defects become the vehicle's open defects; their photos must exist. */
    private fun submitCheck(call: Call, personId: String) {
        val check = Json.obj(call.text)
        val vehicleId = check["assetId"] as? String
        if (vehicle(vehicleId) == null) return call.reply(400, mapOf("error" to "unknown vehicle"))
        val issues = check["checks"].asList().flatMap { topic -> topic.asMap()["issues"]?.asList().orEmpty().map { topic.asMap() to it.asMap() } }
        val defective = issues.filter { (_, issue) -> issue["defect"] != null }
        if (defective.any { (_, issue) -> issue["defect"].asMap()["photoIds"]?.asList().orEmpty().any { it !in photos } }) {
            return call.reply(400, mapOf("error" to "unknown photo"))
        }
        check["checkedBy"] = personId
        checks.add(check)
        val vehicleDefects = fleet["defects"].asMap().getOrPut(vehicleId!!) { mutableListOf<Any?>() }.asList()
        defective.forEach { (topic, issue) ->
            val defect = issue["defect"].asMap()
            vehicleDefects.add(mutableMapOf(
                "category" to topic["topic"], "id" to "d-${UUID.randomUUID()}", "issueTopic" to topic["topic"],
                "issueDescription" to issue["name"], "description" to defect["description"],
                "critical" to (issue["checkResult"] == "CRITICAL_FAIL"), "closeableByDriver" to false, "status" to "OPEN",
                "submittedDate" to check["submittedDate"], "photoIds" to defect["photoIds"], "history" to listOf<Any>(),
            ))
        }
        call.reply(200, null)
    }

    private fun multipartFile(call: Call): ByteArray? {
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.takeIf { it.isNotEmpty() } ?: return null
        val body = String(call.body, Charsets.ISO_8859_1)
        val part = body.split("--$boundary").firstOrNull { "name=\"data\"" in it } ?: return null
        return part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }

    // S3 (objects at /s3/<bucket>/<key>, for the OpenID identities)

    private fun s3(call: Call) {
        // Access is granted to any request whose Authorization header is exactly a live OpenID
        // token, whereas S3 checks a signature computed over the request, and S3 sends its errors
        // as XML documents rather than the JSON replied here.
        if (call.header("Authorization") !in openIdTokens) return call.reply(403, mapOf("error" to "AccessDenied"))
        // The key comes from the raw path, so percent-escapes stay in it: a%20b and "a b" name two
        // different objects here, while S3 decodes the key and treats them as one.
        val key = call.path.removePrefix("/s3/")
        when (call.method) {
            "PUT" -> { s3Objects[key] = call.body; call.reply(200, null) }
            "GET" -> s3Objects[key]?.let { call.bytes(it) } ?: call.reply(404, mapOf("error" to "NoSuchKey"))
            "DELETE" -> { s3Objects.remove(key); call.reply(204, null) }
            else -> call.reply(405, null)
        }
    }

    /** One request and its reply. */
    class Call(private val exchange: HttpExchange) {
        val method: String = exchange.requestMethod
        val path: String = exchange.requestURI.rawPath
        val query: Map<String, String> = parseQuery(exchange.requestURI.rawQuery.orEmpty())
        val body: ByteArray by lazy { exchange.requestBody.readBytes() }
        val text: String get() = String(body)

        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

        fun reply(status: Int, value: Any?) = send(status, "application/json", if (value == null) ByteArray(0) else Json.write(value).toByteArray())

        fun html(page: String) = send(200, "text/html; charset=utf-8", page.toByteArray())

        fun bytes(data: ByteArray) = send(200, "application/octet-stream", data)

        fun redirect(location: String) {
            exchange.responseHeaders.add("Location", location)
            send(302, "text/plain", ByteArray(0))
        }

        private fun send(status: Int, type: String, data: ByteArray) {
            if (System.getProperty("standin.log") != null) System.err.println("standin: $method $path -> $status")
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(status, if (data.isEmpty()) -1 else data.size.toLong())
            if (data.isNotEmpty()) exchange.responseBody.use { it.write(data) }
        }
    }

    companion object {
        val ISO: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        fun isoNow(offset: Duration): String = ZonedDateTime.now(ZoneOffset.UTC).plus(offset).format(ISO)

        fun parseQuery(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

        fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val r = Math.toRadians(1.0)
            val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
            return 2 * 6371.0 * asin(sqrt(a))
        }

        /** fleet.json, with "{today}" and "{days-N}" turned into today's and an earlier UTC date. */
        fun loadFleet(): MutableMap<String, Any?> {
            val today = LocalDate.now(ZoneOffset.UTC)
            val text = StandInServer::class.java.getResource("fleet.json")!!.readText()
                .replace("{today}", today.toString())
                .replace(Regex("\\{days-(\\d+)\\}")) { today.minusDays(it.groupValues[1].toLong()).toString() }
            return Json.obj(text)
        }
    }
}
