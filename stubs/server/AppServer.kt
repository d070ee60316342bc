package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.time.LocalDate
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Stands in for the app's own server, which can't be had: an HTTP server on 127.0.0.1 (JDK httpserver) that
 * serves the calls the app's client makes (app.api.ApiService2, app.api.ApiService, app.chat.ChatApi, the config of
 * cn.solroto.config.AppConfigManager, whose `upgrade` part is the channel config) and the files of
 * [Data.files], with its state in memory. Answers are `{code, data, message}`; code 0 is success, 401001 an
 * unknown token. Request bodies come as JSON or, as the client sends them by default,
 * encrypted: Base64 of a 16-byte IV and AES/CBC/PKCS5Padding under SHA-256 of the app's secret key. A call without a
 * body brings its values as query parameters.
 *
 * [start] binds it and returns the base URL that the app's base-URL setting is pointed at; [stop] ends it.
 * Each start begins with fresh state; [data] is its own data (amounts, rewards, limits, config).
 */
object AppServer {

    const val OK = 0
    const val TOKEN_INVALID = 401001
    const val REFUSED = 4030000
    const val SIGN_NEEDED = 4030015

    /** The server's own data; a test or run may change it before the calls it concerns. */
    class Data {
        var newUserGold = 3000L
        var dailyAdLimit = 10
        var signRewardGold = 1000L
        /** Coins a yuan is worth: withdrawing an amount takes amount * this from the balance. */
        var coinsPerYuan = 10000
        /** configId to amount (yuan). */
        var withdrawAmounts = linkedMapOf(1 to 0.3, 2 to 1.0, 3 to 5.0, 4 to 10.0)
        /** Sign-in day tasks: id to (days needed, gift coins). */
        var signTasks = linkedMapOf(101 to (1 to 300), 102 to (3 to 800), 103 to (7 to 2000))
        /** Shake tasks, claimable once a day: id to (shakes needed, gift coins). */
        var shakeTasks = linkedMapOf(201 to (10 to 100), 202 to (30 to 300), 203 to (60 to 600))
        /** Gold coins a chat group's red packet holds. */
        var hongbaoGold = 300L
        var config: Map<String, Any?> = mapOf(
            "switch" to mapOf("enabled" to 1),
            "other" to mapOf("hb_auto_click_time" to "5", "hot_flash_ad" to "30"),
            "upgrade" to mapOf("official" to mapOf("versionCode" to "1", "versionName" to "1.0", "enable" to "0"))
        )

        /** The AI robot screens. Each home refresh is a tick in which a running robot earns its type's points
         *  (robot type 1 earns 1), up to [robotDailyLimit] a day; while the app is closed each robot earns
         *  [sleepHourIncome] x type an hour for at most [sleepMaxHours]. Points (积分) come from verified ads
         *  ([adPoints]) and pay for robots, speed-ups and complaints; income is withdrawn [aiWithdrawAmount] at a time. */
        var robotTypes = listOf("基础型", "进阶型", "高级型")
        var robotPrice = 100
        var adPoints = 50
        var robotDailyLimit = 100
        var sleepHourIncome = 2
        var sleepMaxHours = 8
        var aiWithdrawAmount = 100
        var speedPoints = 50
        var complaintPoints = 50
        var aiAdFree = false
        var shares = listOf(
            mapOf("userName" to "小林", "robotCount" to 6, "message" to "每天上线看看机器人，收益稳稳的", "prefixText" to "日赚", "suffixText" to "300积分", "unit" to "30", "starCount" to 128),
            mapOf("userName" to "阿杰", "robotCount" to 3, "message" to "第一次提现就到账了", "prefixText" to "已提现", "suffixText" to "3次", "unit" to "10", "starCount" to 56)
        )
        /** Files served as they are under `files/<name>` (an update's APK, put here by a test or run). */
        var files: MutableMap<String, ByteArray> = mutableMapOf()
    }

    private class Account(val token: String, var gold: Long) {
        var day: LocalDate = LocalDate.now()
        var rewardsToday = 0
        var signDay = 0
        var lastSign: LocalDate? = null
        var lastWithdraw: LocalDate? = null
        val claimedSignTasks = mutableSetOf<Int>()
        val shakeTasksToday = mutableSetOf<Int>()
        /** The chat red packets opened, as "conversationId:id". */
        val openedHongbao = mutableSetOf<String>()
        /** The day's shakes as the client last counted them (sent with the 摇一摇 page call). */
        var shakesToday = 0
        val records = mutableListOf<Map<String, Any?>>()
        val ai = AiState()

        /** Daily counts start again on a new day. */
        fun today(): LocalDate = LocalDate.now().also {
            if (it != day) { day = it; rewardsToday = 0; shakeTasksToday.clear(); shakesToday = 0; ai.robots.forEach { r -> r.today = 0 } }
        }
    }

    /** An account's AI robot state: points (积分), the robots, their income (balance) and its records, withdrawals. */
    private class AiState {
        var points = 0
        var balance = 0
        var wechat: String? = null
        var nextId = 1
        val robots = mutableListOf<AiRobot>()
        val incomes = mutableListOf<Map<String, Any>>()
        val withdrawals = mutableListOf<MutableMap<String, Any>>()
    }

    private class AiRobot(val id: Int, val type: Int, val since: Long) {
        var today = 0
        var lastIncome = 0
    }

    private class Reply(val code: Int, val data: Any?, val message: String = "")

    private val gson = Gson()
    private var http: HttpServer? = null
    private var executor: ExecutorService? = null
    /** The AES key of the encrypted bodies: SHA-256 of the app's secret key. */
    private var bodyKey = ByteArray(0)
    private val accounts = mutableMapOf<String, Account>()
    private val comments = mutableListOf<String>()
    var data = Data()
        private set

    /** Binds 127.0.0.1:[port] (0 = any free port) with fresh state and returns the base URL, `http://127.0.0.1:<port>/`. */
    @Synchronized
    fun start(secretKey: String, port: Int = 0): String {
        // Answers go out at once (no Nagle delay against the client's delayed ACK): a screen that makes many calls in a row stays quick
        System.setProperty("sun.net.httpserver.nodelay", "true")
        stop()
        bodyKey = MessageDigest.getInstance("SHA-256").digest(secretKey.toByteArray(Charsets.UTF_8))
        accounts.clear()
        comments.clear()
        data = Data()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        executor = Executors.newCachedThreadPool { r -> Thread(r, "app-server").apply { isDaemon = true } }
        server.executor = executor
        server.createContext("/") { exchange -> exchange.use(::handle) }
        server.start()
        http = server
        return "http://127.0.0.1:${server.address.port}/"
    }

    @Synchronized
    fun stop() {
        http?.stop(0)
        executor?.shutdownNow()
        http = null
        executor = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        if (path.startsWith("files/")) return sendFile(exchange, synchronized(this) { data.files[path.removePrefix("files/")] })
        val reply = runCatching {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
            synchronized(this) { route(path, token, if (body.isBlank()) query(exchange.requestURI.query) else decode(body)) }
        }.getOrElse { Reply(400, null, it.message.orEmpty()) }
        val bytes = gson.toJson(mapOf("code" to reply.code, "data" to reply.data, "message" to reply.message)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun sendFile(exchange: HttpExchange, bytes: ByteArray?) {
        if (bytes == null) return exchange.sendResponseHeaders(404, -1)
        exchange.responseHeaders.add("Content-Type", "application/octet-stream")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** A call's query parameters as a body's fields. */
    private fun query(query: String?): JsonObject = JsonObject().apply {
        query?.split('&')?.filter { '=' in it }?.forEach { addProperty(it.substringBefore('='), it.substringAfter('=')) }
    }

    /** A JSON body as it is, or the client's encrypted one decrypted. */
    private fun decode(body: String): JsonObject {
        val text = body.trim()
        if (text.startsWith("{")) return JsonParser.parseString(text).asJsonObject
        val bytes = Base64.getDecoder().decode(text)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(bodyKey, "AES"), IvParameterSpec(bytes, 0, 16))
        val plain = cipher.doFinal(bytes, 16, bytes.size - 16).toString(Charsets.UTF_8)
        return JsonParser.parseString(plain).asJsonObject
    }

    private fun route(path: String, token: String, body: JsonObject): Reply {
        when (path) {
            "config" -> return Reply(OK, data.config)
            "user/info" -> {
                val account = accounts[token] ?: Account(UUID.randomUUID().toString(), data.newUserGold).also { accounts[it.token] = it }
                return Reply(OK, mapOf("accessToken" to account.token))
            }
        }
        val account = accounts[token] ?: return Reply(TOKEN_INVALID, null, "登录已失效")
        val today = account.today()
        return when (path) {
            "user/login" -> Reply(OK, mapOf("availableGold" to account.gold, "availableRed" to account.gold.toFloat() / data.coinsPerYuan))
            "user/comments" -> Reply(OK, comments.asReversed().take(20))
            "ad/daily-limit" -> Reply(OK, account.rewardsToday >= data.dailyAdLimit)
            "withdraw/info" -> Reply(OK, mapOf(
                "total" to account.gold,
                "withdrawn" to (account.lastWithdraw == today),
                "configs" to data.withdrawAmounts.keys.map { withdrawState(account, it) },
                "tasks" to data.signTasks.map { (id, task) -> task(id, task, "签到${task.first}天", id in account.claimedSignTasks) }
            ))
            "withdraw/apply" -> withdraw(account, body.get("configId")?.asInt ?: 0, body.get("withdraw")?.asBoolean == true)
            "withdraw/records" -> Reply(OK, account.records.asReversed())
            "sign/status" -> Reply(OK, mapOf("alreadySigned" to (account.lastSign == today), "signDay" to account.signDay))
            "sign/claim" -> signIn(account, body)
            "task/claim" -> claimTask(account, body)
            "chat/hongbao/open" -> openHongbao(account, body)
            "yyy/page" -> {
                body.get("count")?.let { account.shakesToday = it.asInt }
                val next = data.shakeTasks.entries.firstOrNull { it.key !in account.shakeTasksToday }
                Reply(OK, mapOf(
                    "extraDesc" to "今日还有${data.shakeTasks.size - account.shakeTasksToday.size}个摇一摇红包",
                    "progress" to shakeProgress(account),
                    "task" to next?.let { task(it.key, it.value, "摇一摇", false) },
                    "canWithdraw" to (account.gold >= (data.withdrawAmounts.values.minOrNull() ?: 0.0) * data.coinsPerYuan)
                ))
            }
            else -> if (path.startsWith("ai/")) ai(account, path.removePrefix("ai/"), body) else Reply(404, null, "no such call: $path")
        }
    }

    private fun task(id: Int, task: Pair<Int, Int>, name: String, done: Boolean) =
        mapOf("id" to id, "limitValue" to task.first, "taskName" to name, "doneFlag" to if (done) 1 else 0, "giftValue" to task.second)

    /** An amount's state for this account: withdrawable (enable 1) or why not. One withdrawal a day. */
    private fun withdrawState(account: Account, configId: Int): Map<String, Any?> {
        val amount = data.withdrawAmounts[configId] ?: 0.0
        val (errorCode, msg) = when {
            account.lastWithdraw == account.today() -> REFUSED to "今日提现已完成，明天再来吧"
            account.gold < amount * data.coinsPerYuan -> REFUSED to "余额不足"
            account.lastSign != account.today() -> SIGN_NEEDED to "签到后即可提现"
            else -> null to ""
        }
        return mapOf(
            "configId" to configId, "label" to "${amount}元", "amount" to amount,
            "enable" to if (errorCode == null) 1 else 0, "errorCode" to errorCode, "msg" to msg
        )
    }

    private fun withdraw(account: Account, configId: Int, withdraw: Boolean): Reply {
        if (configId !in data.withdrawAmounts) return Reply(REFUSED, null, "no such amount")
        val state = withdrawState(account, configId)
        if (state["enable"] != 1) return Reply(state["errorCode"] as Int, state, state["msg"] as String)
        if (!withdraw) return Reply(OK, state)
        val amount = state["amount"] as Double
        account.gold -= (amount * data.coinsPerYuan).toLong()
        account.lastWithdraw = account.today()
        account.records += mapOf("configId" to configId, "label" to state["label"], "amount" to amount)
        comments += "用户${account.token.take(4)}成功提现${amount}元"
        return Reply(OK, state)
    }

    /** A chat group's red packet gives its gold once. */
    private fun openHongbao(account: Account, body: JsonObject): Reply {
        val key = "${body.get("conversationId")?.asInt}:${body.get("id")?.asInt}"
        if (!account.openedHongbao.add(key)) return Reply(REFUSED, null, "红包已领取")
        account.gold += data.hongbaoGold
        return Reply(OK, mapOf("gold" to data.hongbaoGold))
    }

    /** A rewarded ad's result counts against the day's limit; an unverified one earns nothing. */
    private fun rewardAd(account: Account, verify: JsonObject?): String? = when {
        verify?.get("verified")?.asBoolean != true -> "广告未完成"
        account.rewardsToday >= data.dailyAdLimit -> "已达当天限额"
        else -> { account.rewardsToday++; null }
    }

    private fun signIn(account: Account, body: JsonObject): Reply {
        if (account.lastSign == account.today()) return Reply(REFUSED, null, "今日已签到")
        rewardAd(account, body.getAsJsonObject("verify"))?.let { return Reply(REFUSED, null, it) }
        account.signDay++
        account.lastSign = account.today()
        account.gold += data.signRewardGold
        return Reply(OK, mapOf("limitValue" to account.signDay, "taskName" to "签到", "doneFlag" to 1, "giftValue" to data.signRewardGold))
    }

    /** The current shake task's shakes: the day's shakes less those that the tasks claimed today took. */
    private fun shakeProgress(account: Account): Int =
        (account.shakesToday - account.shakeTasksToday.sumOf { data.shakeTasks[it]?.first ?: 0 }).coerceAtLeast(0)

    /** Sign-in day tasks once each when their day count is reached; shake tasks once a day. */
    private fun claimTask(account: Account, body: JsonObject): Reply {
        val id = body.get("id")?.asInt ?: 0
        val signTask = data.signTasks[id]
        val task = signTask ?: data.shakeTasks[id] ?: return Reply(REFUSED, null, "no such task")
        val claimed = if (signTask != null) account.claimedSignTasks else account.shakeTasksToday
        if (id in claimed) return Reply(REFUSED, null, "已领取")
        if (signTask != null && account.signDay < signTask.first) return Reply(REFUSED, null, "签到天数不足")
        body.get("verify")?.takeIf { it.isJsonObject }?.let { verify ->
            rewardAd(account, verify.asJsonObject)?.let { return Reply(REFUSED, null, it) }
        }
        claimed += id
        account.gold += task.second
        return Reply(OK, task(id, task, if (signTask != null) "签到${task.first}天" else "摇一摇", true))
    }

    /** The AI version's calls answer 200 for success. */
    const val AI_OK = 200

    private fun ai(account: Account, path: String, body: JsonObject): Reply {
        val ai = account.ai
        if (ai.nextId == 1) addRobot(ai)
        return when (path) {
            "user" -> Reply(AI_OK, mapOf(
                "userId" to account.token.take(8), "nickName" to if (ai.wechat != null) "微信用户" else "游客", "headImg" to null,
                "adFree" to data.aiAdFree
            ))
            "home" -> {
                ai.robots.forEach { tick(ai, it) }
                Reply(AI_OK, mapOf(
                    "overview" to mapOf("leftValue" to ai.robots.sumOf { it.today }, "rightValue" to ai.incomes.sumOf { it["points"] as Int },
                        "rate" to ai.robots.filter { it.today < data.robotDailyLimit }.sumOf { it.type }),
                    "robots" to ai.robots.map { robot(it) }, "shares" to shares(), "points" to ai.points, "balance" to ai.balance,
                    "needWithdraw" to (ai.balance >= data.aiWithdrawAmount)
                ))
            }
            "robots" -> Reply(AI_OK, ai.robots.map { robot(it) })
            "robots/add" -> if (ai.points < data.robotPrice) Reply(REFUSED, false, "积分不足")
                else { ai.points -= data.robotPrice; addRobot(ai); Reply(AI_OK, true) }
            "robots/unlock" -> { addRobot(ai); Reply(AI_OK, true) }
            "incomes" -> Reply(AI_OK, ai.incomes.filter { it["robot"] == body.get("robot")?.asInt }.asReversed())
            "sleep" -> sleep(ai, body.get("lastRunTime")?.asLong ?: 0L)
            "points/claim" -> rewardAd(account, body.getAsJsonObject("verify"))?.let { Reply(REFUSED, 0, it) }
                ?: run { ai.points += data.adPoints; Reply(AI_OK, data.adPoints) }
            "points/set" -> { ai.points = body.get("points")?.asInt ?: ai.points; Reply(AI_OK, ai.points) }
            "bind" -> body.get("code")?.asString.orEmpty().let { code ->
                if (code.isBlank()) Reply(REFUSED, null, "授权失败") else { ai.wechat = "wx_$code"; Reply(AI_OK, true) }
            }
            "withdraw/info" -> Reply(AI_OK, mapOf(
                "main" to mapOf(
                    "isAuthed" to true, "isBound" to (ai.wechat != null), "accountNo" to ai.wechat.orEmpty(), "balance" to ai.balance,
                    "maxAmount" to data.aiWithdrawAmount, "progress" to (ai.balance * 100 / data.aiWithdrawAmount).coerceAtMost(100),
                    "isSelected" to (ai.balance >= data.aiWithdrawAmount), "hasWechat" to (ai.wechat != null),
                    "wechatName" to if (ai.wechat != null) "微信用户" else "", "id" to account.token.take(8)
                ),
                "shares" to shares()
            ))
            "withdraw/apply" -> aiWithdraw(ai, body.get("type")?.asInt ?: 0, body.get("account")?.asString.orEmpty())
            "withdraw/records" -> Reply(AI_OK, mapOf("records" to ai.withdrawals.asReversed().map { it + ("countdown" to countdown(it)) }, "points" to ai.points))
            "withdraw/speed" -> {
                val record = ai.withdrawals.firstOrNull { it["status"] == 0 && it["amount"] == body.get("amount")?.asInt }
                aiSpend(ai, record, data.speedPoints) { it["status"] = 1; it["mode"] = 1 }
            }
            "withdraw/complaint" -> {
                val again = body.get("again")?.asBoolean == true
                val record = ai.withdrawals.firstOrNull { it["id"] == body.get("id")?.asInt && it["mode"] == if (again) 3 else 1 }
                aiSpend(ai, record, data.complaintPoints) { if (again) { it["status"] = 2; it["mode"] = 2 } else { it["status"] = 3; it["mode"] = 3 } }
            }
            else -> Reply(404, null, "no such call: ai/$path")
        }
    }

    private fun addRobot(ai: AiState) {
        ai.robots += AiRobot(ai.nextId++, ai.robots.size % data.robotTypes.size + 1, System.currentTimeMillis())
    }

    private fun robotName(r: AiRobot) = "${data.robotTypes[r.type - 1]}机器人${r.id}号"

    private fun robot(r: AiRobot) = mapOf(
        "id" to r.id, "title" to robotName(r), "desc" to "每次收益+${r.type}", "isRunning" to (r.today < data.robotDailyLimit),
        "income" to r.lastIncome, "typeName" to data.robotTypes[r.type - 1], "elapsedTime" to System.currentTimeMillis() - r.since
    )

    /** One refresh of the running app: the robot earns its type's points until its daily limit. Income records have type 0. */
    private fun tick(ai: AiState, r: AiRobot) {
        r.lastIncome = r.type.coerceAtMost(data.robotDailyLimit - r.today)
        if (r.lastIncome <= 0) return
        r.today += r.lastIncome
        ai.balance += r.lastIncome
        ai.incomes += mapOf("robot" to r.id, "time" to System.currentTimeMillis(), "type" to 0, "name" to robotName(r), "points" to r.lastIncome)
    }

    /** The income of the hours since the app last ran, at most sleepMaxHours; income records of type 1. */
    private fun sleep(ai: AiState, lastRunTime: Long): Reply {
        val slept = if (lastRunTime > 0) (System.currentTimeMillis() - lastRunTime).coerceAtLeast(0) else 0L
        val hours = (slept / 3_600_000L).toInt()
        val counted = hours.coerceAtMost(data.sleepMaxHours)
        val records = ai.robots.map { r -> mapOf("name" to robotName(r), "points" to counted * data.sleepHourIncome * r.type, "robot" to r.id) }
            .filter { it["points"] as Int > 0 }
        records.forEach {
            ai.balance += it["points"] as Int
            ai.incomes += mapOf("robot" to it["robot"]!!, "time" to System.currentTimeMillis(), "type" to 1, "name" to it["name"]!!, "points" to it["points"]!!)
        }
        return Reply(AI_OK, mapOf("level" to ai.robots.size, "sleepTime" to slept, "records" to records, "limited" to (hours > data.sleepMaxHours)))
    }

    private fun shares() = data.shares.mapIndexed { i, share ->
        share + mapOf("showGroupTitle" to (i == 0), "sum" to data.shares.size, "showFooter" to (i == data.shares.lastIndex),
            "date" to System.currentTimeMillis() - i * 86_400_000L)
    }

    /** A withdrawal of aiWithdrawAmount of income to the bound WeChat account (type 0) or an Alipay account (type 1). */
    private fun aiWithdraw(ai: AiState, type: Int, account: String): Reply = when {
        account.isBlank() -> Reply(REFUSED, false, "请填写账号")
        type == 0 && account != ai.wechat -> Reply(REFUSED, false, "请先绑定微信")
        ai.balance < data.aiWithdrawAmount -> Reply(REFUSED, false, "余额不足")
        else -> {
            ai.balance -= data.aiWithdrawAmount
            ai.withdrawals += mutableMapOf("id" to ai.nextId++, "date" to System.currentTimeMillis(), "kind" to if (ai.withdrawals.isEmpty()) 0 else 1,
                "name" to account, "amount" to data.aiWithdrawAmount, "status" to 0, "mode" to 0)
            Reply(AI_OK, true)
        }
    }

    /** Hours and minutes left of the three days a withdrawal takes. */
    private fun countdown(record: Map<String, Any>): String {
        val left = ((record["date"] as Long) + 3 * 86_400_000L - System.currentTimeMillis()).coerceAtLeast(0) / 60_000L
        return "%02d:%02d".format(left / 60, left % 60)
    }

    /** A speed-up or complaint: it costs points and moves the withdrawal on. */
    private fun aiSpend(ai: AiState, record: MutableMap<String, Any>?, cost: Int, move: (MutableMap<String, Any>) -> Unit): Reply = when {
        record == null -> Reply(REFUSED, false, "没有这笔提现")
        ai.points < cost -> Reply(REFUSED, false, "积分不足")
        else -> { ai.points -= cost; move(record); Reply(AI_OK, true) }
    }
}
