/*
 * Stand-in for the game platform's server (feed sections, paged lists, game details, search, updates,
 * feedback, remote config, install attribution, system messages) and its game file host. The real
 * service can't be had here: this is a small HTTP server on 127.0.0.1 (ephemeral port) over the data
 * file games.json beside this class (a class-path resource) and the small test APKs in apk/. It does
 * the real filtering and paging. Point the app at it with `AppConfig.apiBaseUrl = server.url`.
 */
package com.velvora.goat.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections
import java.util.concurrent.Executors
import javax.imageio.ImageIO

class GameServer private constructor(private val http: HttpServer) {

    private val data: JsonObject = JsonParser.parseString(resourceText("games.json")).asJsonObject
    private val games: List<JsonObject> = data.getAsJsonArray("games").map { it.asJsonObject }
    private val pageSize = data.get("pageSize").asInt

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:41234/ */
    val url: String = "http://127.0.0.1:${http.address.port}/"

    /** Every request's path and query, in order. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The bodies of the feedback posted. */
    val feedback: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Install attribution by device id (openudid): media source and campaign ("<gameId>-<name>"). */
    fun setAttribution(openUdid: String, mediaSource: String, campaign: String) {
        data.getAsJsonObject("attribution").add(openUdid, JsonObject().apply {
            addProperty("m", mediaSource)
            addProperty("c", campaign)
        })
    }

    fun stop() = http.stop(0)

    private fun game(id: String?) = games.firstOrNull { it.get("id").asString == id }

    private fun abs(path: String) = url + path

    /** The list item shape (unnamed.Game / SearchResult.Item). */
    private fun item(g: JsonObject): JsonObject {
        val id = g.get("id").asString
        return JsonObject().apply {
            for (k in listOf("id", "title", "contents", "stat", "tag", "version_code")) add(k, g.get(k))
            addProperty("icon", abs("img/icon_$id.png"))
            addProperty("title_img", abs("img/cover_$id.png"))
            addProperty("title_video", abs("video/$id.mp4"))
            addProperty("download_url", abs("apk/$id.apk"))
            addProperty("apk_size", apkBytes(id)?.size ?: 0)
        }
    }

    /** The detail shape (model.GameDetail). */
    private fun detail(g: JsonObject): JsonObject {
        val id = g.get("id").asString
        val apk = JsonObject().apply {
            add("version_name", g.get("version_name"))
            add("version_code", g.get("version_code"))
            addProperty("download_url", abs("apk/$id.apk"))
            addProperty("apk_size", apkBytes(id)?.size ?: 0)
            add("apk_update_time", g.get("update_time"))
            add("permissions_cn", g.get("permissions"))
        }
        val version = JsonObject().apply {
            add("apk_info", apk)
            add("earn_point", g.get("earn_point") ?: JsonNull.INSTANCE)
            add("description", g.get("contents"))
            add("screenshot", JsonArray().apply { (1..3).forEach { add(abs("img/shot_${id}_$it.png")) } })
            addProperty("privacy", abs("privacy.html"))
        }
        return item(g).apply {
            add("identifier", g.get("package"))
            add("developers", JsonObject().apply { add("author", g.get("author")) })
            add("version_info", version)
        }
    }

    private fun gameList(list: List<JsonObject>) =
        JsonObject().apply { add("list", JsonArray().apply { list.forEach { add(item(it)) } }) }

    private fun ids(array: String) = data.getAsJsonObject("sections").getAsJsonArray(array)
        ?.mapNotNull { game(it.asString) } ?: emptyList()

    private fun page(list: List<JsonObject>, q: Map<String, String>): List<JsonObject> {
        val size = q["size"]?.toIntOrNull() ?: pageSize
        val page = q["page"]?.toIntOrNull() ?: 0
        return list.drop(page * size).take(size)
    }

    private fun matches(g: JsonObject, key: String): Boolean {
        val tag = g.getAsJsonObject("tag")
        val texts = listOf(g.get("title").asString, g.get("contents").asString, tag.get("key").asString) +
                tag.getAsJsonArray("secondary").map { it.asString }
        return texts.any { it.contains(key, ignoreCase = true) }
    }

    private fun ok(payload: JsonElement?) = JsonObject().apply {
        addProperty("code", 0)
        addProperty("msg", "ok")
        add("data", payload ?: JsonNull.INSTANCE)
    }

    private fun fail(code: Int, msg: String, payload: JsonElement? = null) = JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
        add("data", payload ?: JsonNull.INSTANCE)
    }

    /** Answers one request: a JSON reply, a file, or null (404). */
    private fun route(method: String, path: String, q: Map<String, String>, body: String): Any? = when {
        path.startsWith("/api/section/") -> when (val name = path.removePrefix("/api/section/")) {
            "recommended" -> ok(gameList(page(ids(name), q)))
            else -> ok(gameList(ids(name)))
        }
        path == "/api/rank" -> ok(gameList(data.getAsJsonArray("rank").mapNotNull { game(it.asString) }))
        path == "/api/games" -> ok(gameList(page(games.filter { it.get("type").asString == q["type"] }, q)))
        path == "/api/game" -> game(q["id"])?.let { ok(detail(it)) } ?: fail(404, "no such game")
        path == "/api/updates" -> ok(JsonObject().apply {
            add("list", JsonArray().apply {
                q["ids"].orEmpty().split(",").mapNotNull { game(it.trim()) }.forEach { g ->
                    add(JsonObject().apply {
                        add("id", g.get("id"))
                        add("force_update", g.get("force_update"))
                        add("version_code", g.get("version_code"))
                        add("last_version", g.get("version_name"))
                        addProperty("download_url", abs("apk/${g.get("id").asString}.apk"))
                    })
                }
            })
        })
        path == "/api/search" -> {
            val key = q["key"].orEmpty().trim()
            if (key.isEmpty()) fail(400, "empty key", gameList(emptyList()))
            else ok(gameList(games.filter { matches(it, key) }))
        }
        path == "/api/feedback" && method == "POST" -> {
            val json = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
            if (json?.has("message") == true) {
                feedback.add(body)
                ok(null)
            } else fail(400, "bad feedback")
        }
        path == "/api/attr/client" -> {
            val known = data.getAsJsonObject("attribution").getAsJsonObject(q["openudid"].orEmpty())
            known ?: JsonObject().apply { addProperty("m", "organic"); addProperty("c", "") }
        }
        path == "/api/messages" -> ok(JsonObject().apply {
            add("list", JsonArray().apply {
                data.getAsJsonArray("messages").forEach { m ->
                    val msg = m.asJsonObject.deepCopy()
                    val id = msg.get("id").asString
                    msg.addProperty("icon", abs("img/msg_$id.png"))
                    msg.addProperty("detail_url", abs("msg/$id.html"))
                    add(msg)
                }
            })
        })
        path.startsWith("/v1/app/") -> JsonObject().apply {
            addProperty("success", true)
            addProperty("msg", "ok")
            add("data", JsonArray().apply {
                data.getAsJsonArray("config").forEach { c ->
                    add(c.asJsonObject.deepCopy().apply { addProperty("updateTs", System.currentTimeMillis()) })
                }
            })
        }
        path.startsWith("/apk/") -> apkBytes(path.removePrefix("/apk/").removeSuffix(".apk"))
        path.startsWith("/img/") -> png(path.hashCode())
        path.startsWith("/video/") -> ByteArray(16)
        path.endsWith(".html") -> "<html><body><p>${path.removePrefix("/")}</p></body></html>".toByteArray()
        else -> null
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val query = ex.requestURI.rawQuery
        requests.add(if (query == null) path else "$path?$query")
        val q = query.orEmpty().split("&").filter { it.contains("=") }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val reply = runCatching { route(ex.requestMethod, path, q, body) }.getOrElse { fail(500, it.toString()) }
        val (type, bytes) = when (reply) {
            is JsonElement -> "application/json; charset=utf-8" to gson.toJson(reply).toByteArray()
            is ByteArray -> when {
                path.endsWith(".apk") -> "application/vnd.android.package-archive"
                path.endsWith(".png") -> "image/png"
                path.endsWith(".html") -> "text/html; charset=utf-8"
                else -> "application/octet-stream"
            } to reply
            else -> "text/plain" to "not found".toByteArray()
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(if (reply == null) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        private val gson = Gson()

        private fun resourceText(name: String) =
            GameServer::class.java.getResourceAsStream(name)!!.use { it.readBytes().toString(Charsets.UTF_8) }

        private fun apkBytes(id: String): ByteArray? =
            GameServer::class.java.getResourceAsStream("apk/$id.apk")?.use { it.readBytes() }

        /** A small single-colour PNG for any picture URL. */
        private fun png(seed: Int): ByteArray {
            val image = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 8) for (y in 0 until 8) image.setRGB(x, y, seed and 0xFFFFFF)
            return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }

        /** Starts a server on 127.0.0.1 at a free port. */
        @JvmStatic
        fun start(): GameServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val server = GameServer(http)
            http.createContext("/") { server.handle(it) }
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "game-server").apply { isDaemon = true } }
            http.start()
            return server
        }

        /** Runs the server until the process ends and prints its URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            println(start().url)
            Thread.currentThread().join()
        }
    }
}
