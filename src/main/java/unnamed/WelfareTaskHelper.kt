/*
 * Tracks welfare-center task progress in the local daily-task table and reports each step to the
 * remote mission API for a reward. init seeds the table once, copying server progress only when
 * the table is empty. After that, observeGameData and the report functions feed counts from game
 * records into doUpdateTaskProgress. That method runs each update in its own IO coroutine,
 * serializes updates with one Mutex, and keeps taskMap as an in-memory cache so full tasks are
 * skipped without a database read. Tasks are addressed by an id from 1 to 6 and a string key
 * mapped by getTaskKey, and showTaskCompletedDialog picks the dialog shown for a completed key.
 */
package unnamed

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.blankj.utilcode.util.ToastUtils
import com.velvora.goat.App
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.ui.WelfareGuideDialogCompleted
import com.velvora.goat.ui.WelfareTaskCompletedDialog
import com.velvora.goat.utils.SignHelper
import com.sheep.wealth.ssab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object WelfareTaskHelper {

    /**
     * Guards taskMap and the read, change and save sequence in doUpdateTaskProgress, so two
     * concurrent reports for one task cannot both start from the same old progress;
     * updateSignProgress does not take this lock.
     */
    private val mutex = Mutex()

   /**
    * Last known TaskProcess per task id, written only inside the mutex; an entry is dropped on a
    * non-quota API failure so the next report reads the database again.
    */
   private val taskMap = HashMap<Int,TaskProcess>()

    /**
     * 初始化时，和接口同步进度
     * 如果本地数据丢了，就要从接口拿到数据
     * 如果本地有数据，就不覆盖了
     */
    suspend fun init() {
        //1 是否数据已经被清除
        //直接取总数就行了，如果有数据，就不需要初始化了
        val count = App.database.dailyTaskDao().count()
        // A count above zero returns before any network call, so the server query runs only on an
        // empty table.
        if(count > 0){
            return
        }

        //本地数据为空，先生成默认任务
        val emptyData = getAllTasks()

        //取服务器的任务进度,进行赋值
        val ic =   RichOXManager.queryTaskProgress(
            listOf(
                "Share",//分享
                "QianDao1",//签到
                "QianDao2",//补签
                "NewTask",//新手任务
                "AppLaunch",//游戏次数
                "GameDuring",//游戏时长
                "GameWithdraw",//提现次数
            )
        )

        // missionList is null when result is null; the check below treats a null or empty list
        // like a failed query.
        val taskList = ic.result?.missionList

        // On failure the loop is skipped, and the untouched defaults from getAllTasks are still
        // inserted below.
        if(ic.isSuccess && ic.result != null && taskList != null && taskList.isNotEmpty()){
            //服务器的数据覆盖本地的数据
            for(task in emptyData){
                // Task 3 has no key in getTaskKey, so its state is built from the two sign records
                // instead of one mission.
                if(task.id == 3){
                    //签到信息有签到和补签两条记录
                    val dbSign = taskList.firstOrNull { it.id == "QianDao1" }
                    val dbSupplement = taskList.firstOrNull { it.id == "QianDao2" }
                    // If either record is missing, task 3 keeps its default progress of 0 and no
                    // sign record is written.
                    if(dbSign != null && dbSupplement != null){
                        //处理任务完成状态
                        val now = System.currentTimeMillis()
                        // The flag below is true only when this helper returns a negative value.
                        val afterHour = SignHelper.getSecondsSince8pm(now)

                        //计算任务完成度
                        val isAfter8pm = afterHour < 0

                        // Task 3 is set to 1, its max, either when the sign is done, the make-up
                        // sign is unused and the flag is false, or when both are done; e.g. sign
                        // 1/1 and make-up 0/1 with the flag true leaves it at 0.
                        if((dbSign.timesDone >= dbSign.frequency)
                            && (dbSupplement.timesDone < dbSupplement.frequency)
                            && !isAfter8pm
                        ){
                            task.process = 1
                        }else if((dbSign.timesDone >= dbSign.frequency)
                            && (dbSupplement.timesDone >= dbSupplement.frequency)){
                            task.process = 1
                        }

                        // Both flags mirror the server: each is true once timesDone reaches
                        // frequency.
                        val signRecord = SignRecord(
                            signDay = SignHelper.formatDate(dbSign.timeStamp),
                            signStamp = dbSign.timeStamp,
                            isSigned = dbSign.timesDone >= dbSign.frequency,
                            isGetExAward = dbSupplement.timesDone >= dbSupplement.frequency,
                        )

                        SignHelper.doUpdate(signRecord)
                    }

                }else {
                    //其他任务直接同步进度
                    val taskKey1 =  getTaskKey(task.id)

                    // Tasks whose key is absent from the response keep their makeTask defaults.
                    val taskFromDb = taskList.firstOrNull { it.id == taskKey1 }

                    if(taskFromDb != null) {
                        task.process  =  taskFromDb.timesDone
                        // frequencyType 1 marks the task daily, and the server frequency replaces
                        // the local max, so the clamp in doUpdateTaskProgress uses the server
                        // value.
                        task.isDaily =  taskFromDb.frequencyType ==1
                        task.max = taskFromDb.frequency
                    }
                }



            }


            LogHelper.log("同步服务器的福利中心任务进度, detail = ${JsonUtils.toJson(emptyData)}")
        }

        //保存到本地任务表
        App.database.dailyTaskDao().insertAll(
            emptyData
        )
    }

    fun reportAppLaunch(times: Int){
        DebugLog.i("当天打开游戏数量 = $times")
        // Zero is ignored; the count is passed as a target, so repeating the same count does not
        // advance task 2.
        if(times > 0){
            doUpdateTaskProgress(times,false, 2, "AppLaunch")
        }
    }

    fun reportGameDuring(inGameSeconds: Long?) {
        DebugLog.i("当天玩游戏时长 = $inGameSeconds")
        //1次10分钟
        val count = (inGameSeconds?:0L).toInt() / (10 * 60)
        // One unit per full ten minutes, e.g. 1300 seconds gives 1300 / 600 = 2; null counts as 0
        // and is ignored.
        if(count > 0){
            doUpdateTaskProgress(count, false, 6, "GameDuring")
        }
    }


    /**
     * Reads task 1 straight from the database; with no row the task counts as not completed.
     */
    suspend fun getIsNewUserTaskCompleted():Boolean {
       val fTask = App.database.dailyTaskDao().queryById(1)


        return if(fTask.isNotEmpty()){
            fTask[0].isComplete
        }else {
            false
        }
    }

    fun reportWithdraw(withdrawTimes: Int?) {
        DebugLog.i("当天提现次数 = $withdrawTimes")
        // A null count returns early; only positive counts reach task 4, as a target.
        if(withdrawTimes == null){
            return
        }
        if(withdrawTimes > 0){
            doUpdateTaskProgress(withdrawTimes,false,  4, "GameWithdraw")
        }
    }

    fun reportShare() {
        // Each share adds one instead of setting a target, so with the default max of 1 the first
        // successful share fills task 5.
        doUpdateTaskProgress(incrementProgress = true, taskId = 5, taskKey = "Share")
    }

    /**
     * Adds one to sign task 3 and saves it locally, without the mutex, the cache or any API call;
     * the result is clamped to max.
     */
    fun updateSignProgress(){
        (MainScope() + SupervisorJob()).launch(Dispatchers.IO) {
            val signTask = App.database.dailyTaskDao().queryById(3).let {
                if(it.isNotEmpty()){
                    it[0]
                }else {
                    makeTask(3)
                }
            }.let {
                // A stored row is kept only when isUpdateToday is true; otherwise a fresh default
                // with progress 0 replaces it, which resets the day's progress.
                if(it!=null && it.isUpdateToday){
                    it
                }else {
                    makeTask(3)
                }
            }

            if(signTask!=null){
                signTask.process = signTask.process + 1

                //检查进度上限
                signTask.process = if(signTask.process > signTask.max) signTask.max else signTask.process

                signTask.timstamp = System.currentTimeMillis()

                if(signTask.isComplete){
                    ToastUtils.showShort(App.instance.getString(R.string.mission_sign_ok_hint))
                }

                App.database.dailyTaskDao().save(signTask)
            }
        }
    }

    /**
     * 更新任务进度
     * @param targetProgress incrementProgress为false时，更新到的目标进度
     * @param incrementProgress 是否增加1次进度
     * @param taskId 任务id
     * @param taskKey 任务key
     */
    fun doUpdateTaskProgress(targetProgress : Int = 0, incrementProgress : Boolean = true, taskId : Int , taskKey : String) {
        (MainScope() + SupervisorJob()).launch(Dispatchers.IO) {
            mutex.withLock {
                //如果任务已经有缓存且已完成，就直接返回

                val task = taskMap[taskId]
                // The cache skips all work when the task is full and either not daily or updated
                // today, so a daily task cached on an earlier day falls through to a fresh read.
                if(task!=null && task.process >= task.max && (!task.isDaily || task.isUpdateToday)){
                    return@withLock
                }

                // Same row choice as updateSignProgress: the stored row if updated today, else a
                // fresh default; an id unknown to makeTask yields null and nothing happens.
                val oldItem =  App.database.dailyTaskDao().queryById(taskId).let {
                    if(it.isNotEmpty()){
                        it[0]
                    }else {
                        makeTask(taskId)
                    }
                }.let {
                    if(it!=null && it.isUpdateToday){
                        it
                    }else {
                        makeTask(taskId)
                    }
                }

                DebugLog.i("oldItem=$oldItem")

                oldItem?.let {

                    // A full task is cached and left unchanged, so its reward call is not
                    // repeated.
                    if(it.process >= it.max){
                        //任务已完成,不再更新进度
                        DebugLog.i("任务已完成,不再更新进度")
                        taskMap[taskId] = it
                        return@withLock
                    }

                    if(incrementProgress){
                        it.process = it.process + 1
                        DebugLog.i("任务进度加一 it.process=${it.process}")
                    }else {
                        // Target mode only moves forward: e.g. process 1 with target 3 becomes 3,
                        // while target 1 or 0 caches the row and returns without an API call.
                        if(targetProgress > it.process){
                            it.process = targetProgress
                            DebugLog.i("任务进度指定 it.process=${it.process}")
                        }else {
                            DebugLog.i("任务进度没有增加 it.process=${it.process} 新进度=$targetProgress")
                            taskMap[taskId] = it
                            return@withLock
                        }
                    }


                    //检查进度上限
                    it.process = if(it.process > it.max) it.max else it.process


                    // The clamp above caps jumps, e.g. a target of 5 with max 3 stores 3, and that
                    // clamped step is also what picks the reward.
                    it.timstamp = System.currentTimeMillis()

                    //计算金额
                    val awardAmount = getRewardAmount(it.process,taskKey)//一个福利任务的奖励

                    // A negative amount means no local price, e.g. for Share, NewTask or AppLaunch
                    // step 4, and the custom-rules call is used instead.
                    val ic =
                        if(awardAmount  < 0){
                            //没有本地金额配置时，由服务器规则决定
                            RichOXManager.doCustomRulesMissionSimple(taskKey ,false)
                        }else {
                            RichOXManager.doMission(taskKey,  awardAmount)
                        }

                    // The row is saved only on success or on the quota codes below, so other
                    // failures leave stored progress unchanged for the next attempt.
                    if(ic.isSuccess){
                        DebugLog.i("任务完成 taskid = $taskKey")
                        // The host callback receives the key and the server delta, which is null
                        // when result is null.
                        App.instance.hostCallbacks?.onTaskCompleted(taskKey, ic.result?.deltaAmount)


                        //更新本地数据
                        App.database.dailyTaskDao().save(it)

                        // Events follow the progress after clamping; in target mode one report can
                        // jump from 0 to 3, which fires only the step-3 event.
                        when(taskKey){
                            "GameWithdraw" ->{
                               if(it.process == 1){
                                   Analytics.trackEvent("task_withdraw_success_1")
                               }else if(it.process == 2){
                                   Analytics.trackEvent("task_withdraw_success_2")
                               }else if(it.process >= 3){
                                   Analytics.trackEvent("task_withdraw_success_3")
                               }
                            }
                            "AppLaunch" ->{
                                if(it.process == 1){
                                    Analytics.trackEvent("task_game_launch_1")
                                }else if(it.process == 2){
                                    Analytics.trackEvent("task_game_launch_2")
                                }else if(it.process >= 3){
                                    Analytics.trackEvent("task_game_launch_3")
                                }
                            }
                            "GameDuring" ->{
                                if(it.process == 1){
                                    Analytics.trackEvent("task_game_during_10")
                                }else if(it.process >= 2){
                                    Analytics.trackEvent("task_game_during_20")
                                }
                            }
                        }

                        taskMap[taskId] = it

                    }else {
                        //根据错误代码处理
                        if(ic.code == 5405 || ic.code == 5406 || ic.code == 5407){
                            // For these three codes the task is forced to its max and saved, so
                            // later reports take the full-task branch instead of retrying.
                            DebugLog.i("任务超限 taskid = $taskKey")
                            it.process = it.max //任务完成
                            App.database.dailyTaskDao().save(it)
                        }else {
                            //其他错误
                            DebugLog.i("任务失败 taskid = $taskKey msg=${ic.msg} code=${ic.code}")
                            // Other errors show the message and code, drop the cache entry and
                            // skip saving, so the next report reads the database and tries again.
                            ToastUtils.showShort("${ic.msg}: ${ic.code}")
                            taskMap.remove(taskId)
                            return@withLock
                        }

                        // oldItem is the same object as it here, so the cache holds the row
                        // already set to max.
                        taskMap[taskId] = oldItem
                    }



                }
            }
        }
    }



    /**
     * The getter calls the DAO on every access.
     */
    val taskLiveData: LiveData<List<TaskProcess>>
        get() = App.database.dailyTaskDao().getAllLiveData()

    /**
     * 动态获取奖励金额，没有配置时返回-1
     */
    private fun getRewardAmount(it: Int, taskKey: String): Double {
        // The amount depends on the step reached: e.g. GameDuring step 1 gives 288.0 and step 2
        // gives 688.0; any other key or step ends as -1.0.
        var targetMoney: Double? = null
        when (taskKey) {
            "AppLaunch" -> {
                when (it) {
                    1 -> {
                        targetMoney = 28.0
                    }

                    2 -> {
                        targetMoney = 188.0
                    }

                    3 -> {
                        targetMoney = 288.0
                    }

                    else -> {
                        // 处理默认情况，如果it不是1、2或3
                        targetMoney = null
                    }
                }

            }


            "GameDuring" -> {
                when (it) {
                    //N次完成金额有变化
                    1 -> {
                        targetMoney = 288.0
                    }

                    2 -> {
                        targetMoney = 688.0
                    }

                    else -> {
                        // 处理默认情况，如果it不是1或2
                        targetMoney = null
                    }
                }
            }

            "GameWithdraw" -> {
                when (it) {
                    1 -> {
                        targetMoney = 188.0

                    }

                    2 -> {
                        targetMoney = 288.0
                    }

                    3 -> {

                        targetMoney = 328.0
                    }

                    else -> {
                        // 处理默认情况，如果it不是1、2或3
                        targetMoney = null
                    }
                }
            }

            else -> {
                targetMoney = null
            }

        }
        if (targetMoney == null) {
            targetMoney = -1.0
        }
        return targetMoney
    }

    /**
     * Task 3, the sign task, and unknown ids map to an empty string.
     */
    fun getTaskKey(pk: Int): String {
        return  when(pk){
            1 -> "NewTask"
            5 ->  "Share"
            6 -> "GameDuring"
            4 -> "GameWithdraw"
            2 -> "AppLaunch"
            else -> {""}
        }
    }

    /**
     * Every id from 1 to 6 has a makeTask branch, so the non-null assertion holds for this list.
     */
    fun  getAllTasks(): List<TaskProcess>  {
        return listOf(
            1,2,3,4,5,6
        ).map {
            makeTask(it)!!
        }
    }
    /**
     * Builds a default row with progress 0 and the current time; ids outside 1 to 6 give null,
     * which callers treat as nothing to update.
     */
    fun makeTask(pk: Int): TaskProcess? {
        val now = System.currentTimeMillis()

        return when(pk){
            1 ->{
                //新手引导只做一次
                TaskProcess(
                    id = pk,
                    process = 0,
                    max = 1,
                    timstamp = now,
                    isDaily = false
                )
            }

            5 ->{
                //分享单次
                TaskProcess(
                    id = pk,
                    process = 0,
                    max = 1,
                    timstamp = now,
                    isDaily = true
                )
            }

            3 ->{
                //签到1次
                TaskProcess(
                    id = pk,
                    process = 0,
                    max = 1,
                    timstamp = now,
                    isDaily = true
                )
            }

            2 ->{
                //打开游戏3次
                TaskProcess(
                    id = pk,
                    process = 0,
                    max = 3,
                    timstamp = now,
                    isDaily = true
                )
            }

            4 ->{
                //提现3次
                TaskProcess(
                    id = pk,
                    process = 0,
                    max = 3,
                    timstamp = now,
                    isDaily = true
                )
            }


            6 ->{
                //游戏时长2次
                TaskProcess(
                    id = pk,
                    process = 0,
                    max = 2,
                    timstamp = now,
                    isDaily = true
                )
            }


            else ->{
                null
            }


        }
    }

    fun showTaskCompletedDialog(manager: FragmentManager, rewardAmount: Double, taskId : String, navController: NavController) {


        LogHelper.log("准备弹出任务完成弹窗 taskId = $taskId")

      // Nothing is shown until the newbie guide flag is set, and a skipped dialog is not queued
      // for later.
      if(!NewbieGuideHelper.hasShownNewbieGuide){
          LogHelper.log("新手引导结束之前不弹任务完成弹窗")
          return
      }

        // NewTask has its own dialog, which also receives the NavController.
        if(taskId == "NewTask"){
            LogHelper.log("新手任务单独弹窗")
            WelfareGuideDialogCompleted.show(rewardAmount,navController,manager)
            return
        }


        // The GameDuring text is chosen by amount: 288.0, the local first-step reward, shows the
        // 10 min text, and any other amount shows the 20 min text.
        val text = when (taskId) {
            "Share" -> "分享成功"
            "GameWithdraw" -> "提现成功"
            "AppLaunch" -> "从撸羊羊启动游戏成功"
            "GameDuring" -> if(rewardAmount == 288.0)"游戏时长已达10min" else "游戏时长已达20min"
            else -> {
                ""
            }
        }

        // Unknown keys, including the empty key, give empty text and no dialog.
        if(TextUtils.isEmpty(text)){
            //没有这些类型则不弹窗
            LogHelper.log("未识别类型 task = $taskId, 不弹出完成弹窗")
            return
        }

        WelfareTaskCompletedDialog.Companion.show(
            "WelfareTaskCompletedDialog_tag",
            manager,
            rewardAmount,
            text,
            null,
        )

    }

    /**
     * Registers four lifecycle-bound observers; each emission re-reports the day's counts, which
     * doUpdateTaskProgress ignores unless the count grows, while total game time goes to the
     * NewTask check.
     */
    fun observeGameData(viewLifecycleOwner: LifecycleOwner) {
        App.database.gameRecordDao().totalGameTime().observe(viewLifecycleOwner) {
            checkNewTaskGameTime(it ?: 0L)
        }

        App.database.gameRecordDao().todayLaunchCount().observe(viewLifecycleOwner) {
            reportAppLaunch(it ?: 0)
        }

        App.database.gameRecordDao().todayGameDuration().observe(viewLifecycleOwner) {
            reportGameDuring(it)
        }

        App.database.gameWithDrawDao.todayWithdrawCount().observe(viewLifecycleOwner) {
            reportWithdraw(it)
        }
    }

    fun checkNewTaskGameTime(it: Long){
        DebugLog.i("当前总游戏时长 = $it")
        // Each emission at or above 180 adds one to task 1, whose max of 1 and the cache stop
        // further API calls once it is full.
        if(it >= 3 * 60){//3min
            doUpdateTaskProgress(incrementProgress = true, taskId = 1, taskKey = "NewTask")
        }
    }


}
