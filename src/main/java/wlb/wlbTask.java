/*
 * Tracks the player's tasks. Per-task definitions are read lazily from "/Task_data" files into
 * TaskProperty, accepted tasks live in V_Task as TaskState records, and V_wlb_Task lists the
 * tracked tasks as indexes into V_Task. From the tracked list, checkTask and add_V_Wlb rebuild one
 * tracker per finish condition (talk, item, kill, map, story), and gameplay code updates progress
 * through those trackers. addAllRestrict and initTask build the tasks offered on the current map
 * with their dialog, item, enemy, map or story triggers, and initTaskPay builds the turn-in list.
 * Accepting runs OnTask, then GotoTASK, then DarwTask under MainState 13; finishing runs
 * OnTaskPayNPC or OnTaskPay_ZD into FinifhTask, which pays rewards and rebuilds the offer, trigger
 * and turn-in lists. HasAcceptedTask must run before any definition is read, and saveTask and
 * LoadTask persist V_Task and the tracked list in a record store.
 */
package wlb;

import android.api.lcdui.Graphics;
import android.api.rms.RecordStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import king86.Common;
import king86.DAET;
import king86.MAP;
import king86.TextUtil;

import main.Actor;
import main.Game;
import main.GameData;
import main.GameScreen;
import main.ScriptControl;

import wlb.Bag.wlbBAG;

import cyvedor.Graphics_B;

public class wlbTask {

    static byte[] HasTaskState;
    /**
     * Each wlb_Task element holds a position in V_Task, not a task definition id, so removing an
     * entry from V_Task must shift these positions down (see removeTask).
     */
    public static Vector V_wlb_Task = new Vector(1, 1); // 任务列表
    /**
     * Holds TaskState records in acceptance order. Parameters named V_Task_ID are positions in
     * this vector, while Task_ID parameters are definition ids that index TaskProperty and
     * TaskAbout.
     */
    static Vector V_Task = new Vector(1, 1); // 玩家已接受任务列表
    
    /**
     * Loaded from "/Task_data/Task.t"; entry 2*id is a task's name and entry 2*id+1 its
     * description, so task 3 uses entries 6 and 7.
     */
    public static String[] TaskAbout = null;
    static int Finish_x = 0;
    /**
     * V_Task position of the task whose progress popup DarwTaskFinish draws while IsDarwFinish is
     * true; SetTaskFinish overwrites it on every progress write, so the popup shows the task that
     * changed last.
     */
    static int Finish_V_Task_ID = 0;
    public static boolean IsDarwFinish = false;
    /**
     * Each Restrict entry holds the definition id of a task that can be accepted right now; the
     * A_* trigger vectors point at these entries by position.
     */
    static Vector V_Restrict = new Vector(1, 1); // 任务接受列表
    /**
     * Shorts per acceptance-restriction record in section 1 of a definition: a type followed by
     * three parameters.
     */
    public static int AC_NUM = 4;
    /**
     * The V_A_* vectors hold triggers built by initTask, and each element's ID is a position in
     * V_Restrict.
     */
    public static Vector V_A_Map = new Vector(1, 1);
    public static Vector V_A_Prop = new Vector(1, 1);
    public static Vector V_A_Enemy = new Vector(1, 1);
    public static Vector V_A_story = new Vector(1, 1);
    /**
     * Shorts per finish-condition record in section 3: a type followed by three fields; progress
     * arrays get one slot per record.
     */
    static int TaskFinishNUM = 4;
    public static Vector V_TaskPay_NPC = new Vector(1, 1);
    /**
     * Shorts per reward record in sections 5 and 6.
     */
    static int RewardNum = 4;
    static int RewardNum1 = 4;
    Vector V_A_Task = new Vector(1, 1);
    Vector V_A_Property = new Vector(1, 1);

    /**
     * Lazily loads the shared tables: the name and description strings, and an outer TaskProperty
     * array sized by the first value read from TaskMax.bin, whose per-task slots stay null until
     * TaskpProperty loads them. Once both are set, later calls do nothing; if TaskMax.bin yields
     * null, TaskProperty stays null and geTaskMAX reports 0.
     */
    static public void HasAcceptedTask() {
        if (TaskAbout == null) {
            TaskAbout = DAET.loadStringArrayOne("/Task_data/Task.t");
        }
        if (TaskProperty == null) {
            int Maxid[] = DAET.initActorScript("/Task_data/TaskMax.bin");
            if (Maxid != null) {
                TaskProperty = new short[Maxid[0]][][];
            } else {
                TaskProperty = null;
            }
        }
    }

    /**
     * Clears the tracked list and every per-condition tracker, because the trackers are derived
     * from it; V_Task itself is left unchanged.
     */
    public static void removeAllwlb_Task() {
        V_wlb_Task.removeAllElements();
        V_wlb_Talk.removeAllElements();
        V_wlb_Prop.removeAllElements();
        V_wlb_Enemy.removeAllElements();
        V_wlb_story.removeAllElements();
        V_wlb_Map.removeAllElements();
    }

    /**
     * Removes a tracked entry by its position in V_wlb_Task and then rebuilds all condition
     * trackers, because their order follows the tracked list.
     */
    public static void removewlb_Task(int ID) {
        V_wlb_Task.removeElementAt(ID);
        checkTask();
    }

    /**
     * Starts tracking the V_Task entry at the given position. It appends a wlb_Task, appends that
     * task's condition trackers through add_V_Wlb using the new last position, and may add the
     * task to the turn-in list through initTaskPay. A throwaway wlbTask is created only because
     * the record classes are inner, non-static classes.
     */
    public static void addwlb_Task(int V_Task_ID) {
        wlbTask wlbtask = new wlbTask();
        wlb_Task temp = wlbtask.new wlb_Task(V_Task_ID);
        V_wlb_Task.addElement(temp);
        add_V_Wlb(getwlb_Task_MAX() - 1);
        initTaskPay(V_Task_ID);
    }

    public static int getwlb_Task_MAX() {
        return V_wlb_Task.size();
    }

    public static int getwlb_Task_ID(int V_wlb_Task_ID) {
        return ((wlb_Task) V_wlb_Task.elementAt(V_wlb_Task_ID)).ID;
    }

    public static void removeAllTask() {
        V_Task.removeAllElements();
        removeAllwlb_Task();
        checkTask();
    }

    /**
     * Removes an accepted task by V_Task position and keeps V_wlb_Task consistent. The tracked
     * entry that pointed at it is found, entries pointing past it are decremented, and then either
     * that entry is removed (which rebuilds trackers) or the trackers are rebuilt directly.
     * Example: tracked positions {0, 2, 3} with removeTask(2) leave {0, 2}, because the entry for
     * 2 is dropped and 3 becomes 2.
     */
    public static void removeTask(int ID) {
        V_Task.removeElementAt(ID);
        int WLB_id = -1;
        for (int wlb = 0; wlb < V_wlb_Task.size(); wlb++) {
            if (getwlb_Task_ID(wlb) == ID) {
                WLB_id = wlb;
            } else if (getwlb_Task_ID(wlb) > ID) {
                ((wlb_Task) V_wlb_Task.elementAt(wlb)).ID -= 1;
            }
        }
        if (WLB_id != -1) {
            removewlb_Task(WLB_id);
        } else {
            checkTask();
        }
    }

    /**
     * Gives a new task a zeroed progress array with one slot per finish condition in its
     * definition.
     */
    public static void addTask(int task_ID, int task_Num, int task_State) {
        int[] condition_NUM = new int[getTaskFinish_NUM(task_ID)];
        addTask(task_ID, task_Num, task_State, condition_NUM);
    }

    /**
     * Adds or re-opens a task by definition id. If V_Task already holds the task, it is re-opened
     * only when its state is 2 and its completion count is still below the repeat limit: the state
     * goes back to 0, the existing record and progress array are reused, and tracking restarts; in
     * every other case nothing is added. A task not found is appended as a new TaskState and
     * tracked. Example: with a limit of 3, a task finished twice (Num 2, state 2) is re-opened,
     * while one finished three times is ignored.
     */
    public static void addTask(int task_ID, int task_Num, int task_State, int[] condition_NUM) {
        getTask_MAX();
        boolean Isadd = true;
        for (int i = 0; i < getTask_MAX(); i++) {
            if (getTask_ID(i) == task_ID) {
                if (getTask_State(i) == 2) {
                    if (getTask_IsReceive(i)) {
                        setTaskState(i, 0);
                        int V_TaskID = i;
                        addwlb_Task(V_TaskID);
                    } else {
                        Isadd = false;
                    }
                } else {
                    Isadd = false;
                }
                break;
            }
        }
        if (Isadd) {
            wlbTask wlbtask = new wlbTask();
            TaskState temp = wlbtask.new TaskState(task_ID, task_Num, task_State, condition_NUM);
            V_Task.addElement(temp);

            // The new record was just appended, so its position is the last one.
            addwlb_Task(getTask_MAX() - 1);
        }
    }

    /**
     * Walks the finish conditions of one tracked task (a V_wlb_Task position) and appends one
     * tracker for each condition of type 0, 1, 2, 3 or 5; other types get none. The loop bound is
     * the length of the task's progress array, so that length must match the definition's
     * condition count. For an item condition already held in the bag, progress is seeded from the
     * bag count, and because that goes through setTask_progress it also arms the progress popup.
     */
    public static void add_V_Wlb(int V_wlb_Task_ID) {
        for (int i = 0; i < getTask_progress_NUM(getwlb_Task_ID(V_wlb_Task_ID)); i++) {
            switch (getTaskFinish(getTask_ID(getwlb_Task_ID(V_wlb_Task_ID)))[TaskFinishNUM * i + 0]) {
                case 0:
                    addwlb_Talk(getwlb_Task_ID(V_wlb_Task_ID), i);
                    break;
                case 1:
                    addwlb_Prop(getwlb_Task_ID(V_wlb_Task_ID), i, getTaskFinish(getTask_ID(getwlb_Task_ID(V_wlb_Task_ID)))[i * 4 + 1]);
                    int Bag_ID = wlbBAG.getResBag_ID(getTaskFinish(getTask_ID(getwlb_Task_ID(V_wlb_Task_ID)))[i * 4 + 1]);
                    if (Bag_ID != -1) {
                        setTask_progress(getwlb_Task_ID(V_wlb_Task_ID), i, wlbBAG.getBAG_NUM(Bag_ID));
                    }
                    break;
                case 2:
                    addwlb_Enemy(getwlb_Task_ID(V_wlb_Task_ID), i);
                    break;
                case 3:
                    addwlb_Map(getwlb_Task_ID(V_wlb_Task_ID), i);
                    break;
                case 5:
                    addwlb_story(getwlb_Task_ID(V_wlb_Task_ID), i);
                    break;
            }
        }
    }

    /**
     * Discards and rebuilds every condition tracker from V_wlb_Task in list order; call it after
     * any change that shifts positions in V_wlb_Task or V_Task.
     */
    public static void checkTask() {
        removeAllwlb_Talk();
        removeAllwlb_Map();
        removeAllwlb_Prop();
        removeAllwlb_story();
        removeAllwlb_Enemy();
        for (int i = 0; i < getwlb_Task_MAX(); i++) {
            add_V_Wlb(i);
        }
    }

    public static void addTask(byte Task_ID) {
        addTask(Task_ID, 0, 0);
    }

    /**
     * Linear search of V_Task for a definition id; returns the position, or -1 when the task was
     * never accepted.
     */
    public static int getTaskListSite(int ID) {
        for (int i = 0; i < getTask_MAX(); i++) {
            if (getTask_ID(i) == ID) {
                return i;
            }
        }
        return -1;
    }

    public static int getTask_MAX() {
        return V_Task.size();
    }

    public static int getTask_ID(int V_Task_ID) {
        return ((TaskState) V_Task.elementAt(V_Task_ID)).Task_ID;
    }

    public static int getTask_Num(int V_Task_ID) {
        return ((TaskState) V_Task.elementAt(V_Task_ID)).Task_Num;
    }

    /**
     * True while the completion count is below the repeat limit in the definition header. With a
     * limit of 2, Num 0 and 1 give true and Num 2 gives false.
     */
    public static boolean getTask_IsReceive(int V_Task_ID) {
        return getTask_Num(V_Task_ID) < getTaskTime(getTask_ID(V_Task_ID));
    }

    public static int getTask_State(int V_Task_ID) {
        return ((TaskState) V_Task.elementAt(V_Task_ID)).Task_State;
    }

    /**
     * Tests for state 1, the value setTaskState_offTheStocks writes; the progress array is not
     * consulted (getIsAllTaskFinish does that).
     */
    public static boolean getIsTaskFinish(byte V_Task_ID) {
        return getTask_State(V_Task_ID) == 1;
    }

    public static int[] getTask_progress(int V_Task_ID) {
        return ((TaskState) V_Task.elementAt(V_Task_ID)).Task_progress;
    }

    /**
     * A negative position returns 0 instead of reading V_Task, so TaskSchedule(-1, id) can render
     * a task that has not been accepted yet; DarwTask depends on this.
     */
    public static int getTask_progress(int V_Task_ID, int ID) {
        if (V_Task_ID < 0) {
            return 0;
        }
        return ((TaskState) V_Task.elementAt(V_Task_ID)).Task_progress[ID];
    }

    public static int getTask_progress_NUM(int V_Task_ID) {
        return ((TaskState) V_Task.elementAt(V_Task_ID)).Task_progress.length;
    }

    static void setTaskNum(int V_Task_ID, int NUM) {
        ((TaskState) V_Task.elementAt(V_Task_ID)).Task_Num = NUM;
    }

    /**
     * Adds one completion to the task's count.
     */
    static void setTaskStateNum(int V_Task_ID) {
        setTaskNum(V_Task_ID, getTask_Num(V_Task_ID) + 1);
    }

    static void setTaskState_offTheStocks(int V_Task_ID) {
        setTaskState(V_Task_ID, 1);
    }

    static void setTaskState(int V_Task_ID, int state) {
        ((TaskState) V_Task.elementAt(V_Task_ID)).Task_State = state;
    }

    /**
     * Every progress write also arms the progress popup for this task, so DarwTaskFinish shows it
     * on the following frames.
     */
    public static void setTask_progress(int V_Task_ID, int ID, int NUM) {
        ((TaskState) V_Task.elementAt(V_Task_ID)).Task_progress[ID] = NUM;
        SetTaskFinish(V_Task_ID);
    }

    /**
     * Per-definition cache indexed [task id][section][]. Section 0 is the header (main flag,
     * repeat limit), 1 the acceptance restrictions, 2 the activation record, 3 the finish
     * conditions, 4 the turn-in record, 5 the completion rewards and 6 the acceptance rewards. It
     * is null until HasAcceptedTask sizes it.
     */
    public static short TaskProperty[][][];

    /**
     * Reads "/Task_data/task<id>.bin" into the cache slot; task 12, for example, comes from
     * task12.bin. The id must be below the size set by HasAcceptedTask.
     */
    public static void LoadTaskpProperty(int Task_ID) {
        TaskProperty[Task_ID] = DAET.loadShortArrayTwo1("/Task_data/task"
                + Task_ID + ".bin");
    }

    public static void removeTaskpProperty(int Task_ID) {
        TaskProperty[Task_ID] = null;
    }

    /**
     * Drops every cached definition so the next access reloads it from its file; does nothing when
     * the cache was never sized.
     */
    public static void removeAllTaskpProperty() {
        if (TaskProperty != null) {
            for (int i = 0; i < TaskProperty.length; i++) {
                removeTaskpProperty(i);
            }
        }
    }

    /**
     * Every section accessor below goes through here, so a definition is loaded the first time any
     * of its fields is read.
     */
    private static short[][] TaskpProperty(int Task_ID) {
        if (TaskProperty[Task_ID] == null) {
            LoadTaskpProperty(Task_ID);
        }
        return TaskProperty[Task_ID];
    }

    private static String[] TaskAbout() {
        String[] TaskAbouttemp = TaskAbout;

        return TaskAbouttemp;
    }

    /**
     * Returns the task description followed by a newline; this is the first part of the text
     * DarwTask prints.
     */
    public static String TaskAbout(int Task_ID) {

        StringBuffer str = new StringBuffer();

        str = Graphics_B.AddStringBuffer(str, getTaskAbout(Task_ID));

        str = Graphics_B.AddStringBuffer(str, "\n");

        return str.toString();
    }

    /**
     * Lists only item conditions (type 1), one line each with the item name, " X " and the
     * required count; other condition types add nothing.
     */
    public static String TaskSD(int Task_ID) {

        StringBuffer str = new StringBuffer();

        for (int i = 0; i < getTaskFinish_NUM(Task_ID); i++) {
            switch (getTaskFinish_Type(Task_ID, i)) {
                case 1:
                    str = Graphics_B.AddStringBuffer(str, wlbproperty.getResName(getTaskFinish_1(Task_ID, i)));
                    str = Graphics_B.AddStringBuffer(str, " X ");
                    str = Graphics_B.AddStringBuffer(str, getTaskFinish_2(Task_ID, i));
                    str = Graphics_B.AddStringBuffer(str, "\n");
                    break;
            }
        }

        return str.toString();
    }

    /**
     * Builds the reward text from section 5 after a fixed heading. Type 0 shows the item name from
     * field 1 and the count from field 2, type 1 shows field 2 after a label, and type 3 shows
     * field 1 after a label, matching the fields 获得奖励 passes on for those types; other reward
     * types are not listed.
     */
    public static String TaskReward(int Task_ID) {
        StringBuffer str = new StringBuffer();
        int task_ID = Task_ID;
        str = Graphics_B.AddStringBuffer(str, "\u4efb\u52a1\u5956\u52b1:");
        for (int i = 0; i < getTaskRewardNum(task_ID); i++) {
            switch (getTaskRewardType(task_ID, i)) {
                case 0:
                    str = Graphics_B.AddStringBuffer(str, "\n");
                    str = Graphics_B.AddStringBuffer(str, wlbproperty.getResName(getTaskReward_1(task_ID, i)));
                    str = Graphics_B.AddStringBuffer(str, " X ");
                    str = Graphics_B.AddStringBuffer(str, getTaskReward_2(task_ID, i));
                    break;
                case 1:
                    str = Graphics_B.AddStringBuffer(str, "\n");
                    str = Graphics_B.AddStringBuffer(str, "\u7ecf\u9a8c: ");
                    str = Graphics_B.AddStringBuffer(str, getTaskReward_2(task_ID, i));
                    break;
                case 3:
                    str = Graphics_B.AddStringBuffer(str, "\n");
                    str = Graphics_B.AddStringBuffer(str, "\u91d1\u5e01: ");
                    str = Graphics_B.AddStringBuffer(str, getTaskReward_1(task_ID, i));
                    break;
            }
        }
        return str.toString();
    }

    /**
     * Renders the schedule of an accepted task looked up by its V_Task position.
     */
    public static String TaskSchedule(int V_Task_ID) {

        return TaskSchedule(V_Task_ID, getTask_ID(V_Task_ID));
    }

    /**
     * Renders progress for type 1 and type 3 conditions only. Item lines show min(progress,
     * required)/required, plus a fixed suffix once the count is reached, so progress 7 against 5
     * required reads 5/5. Map lines resolve field 1 as MapName()[v / 100][v % 100 - 1], so 203
     * reads MapName()[2][2], and get the suffix once progress is above 0. V_Task_ID may be -1 to
     * show zero progress.
     */
    public static String TaskSchedule(int V_Task_ID, int Task_ID) {

        StringBuffer str = new StringBuffer();

        for (int i = 0; i < getTaskFinish_NUM(Task_ID); i++) {
            switch (getTaskFinish_Type(Task_ID, i)) {
                case 1:
                    str = Graphics_B.AddStringBuffer(str, wlbproperty.getResName(getTaskFinish_1(Task_ID, i)));
                    str = Graphics_B.AddStringBuffer(str, ":");
                    str = Graphics_B.AddStringBuffer(str, (getTask_progress(V_Task_ID, i) > getTaskFinish_2(Task_ID, i) ? getTaskFinish_2(Task_ID, i) : getTask_progress(V_Task_ID, i)));
                    str = Graphics_B.AddStringBuffer(str, "/");
                    str = Graphics_B.AddStringBuffer(str, getTaskFinish_2(Task_ID, i));
                    if (getTask_progress(V_Task_ID, i) >= getTaskFinish_2(Task_ID, i)) {
                        str = Graphics_B.AddStringBuffer(str, "<\u5b8c>");
                    }
                    str = Graphics_B.AddStringBuffer(str, "\n");
                    break;
                case 3:
                    str = Graphics_B.AddStringBuffer(str, "\u524d\u5f80\"");
                    str = Graphics_B.AddStringBuffer(str, wlbScript.MapName()[getTaskFinish_1(Task_ID, i) / 100][getTaskFinish_1(Task_ID, i) % 100 - 1]);
                    str = Graphics_B.AddStringBuffer(str, "\"");

                    if (getTask_progress(V_Task_ID, i) > 0) {
                        str = Graphics_B.AddStringBuffer(str, "<\u5b8c>");
                    }
                    str = Graphics_B.AddStringBuffer(str, "\n");
                    break;
            }
        }

        return str.toString();
    }

    /**
     * Restarts text printing and arms the popup for this V_Task entry.
     */
    public static void SetTaskFinish(int V_Task_ID)//任务完成
    {
        TextUtil.releasePrintText(false);
        IsDarwFinish = true;
        Finish_V_Task_ID = V_Task_ID;
    }

    /**
     * Per-frame draw of the progress popup: the task name, a fixed suffix when all its conditions
     * are met, then TaskSchedule. The popup clears itself only after TextUtil reports the text
     * fully printed with no further page and Common.SleepTime(25) returns true; until then every
     * call redraws it.
     */
    public static void DarwTaskFinish(Graphics g, int X, int Y, int anchor) {
        if (IsDarwFinish) {
            wlbPaint.setClip(Game.g2, X, Y, Game.width, Game.height, 0);

            StringBuffer wlbStr = new StringBuffer();
            wlbStr = Graphics_B.AddStringBuffer(wlbStr, "0x00D000");
            wlbStr = Graphics_B.AddStringBuffer(wlbStr, getTaskName(getTask_ID(Finish_V_Task_ID)));
            if (getIsAllTaskFinish((byte) Finish_V_Task_ID)) {
                wlbStr = Graphics_B.AddStringBuffer(wlbStr, "<\u5df2\u5b8c\u6210>");
            }
            wlbStr = Graphics_B.AddStringBuffer(wlbStr, "^");
            wlbStr = Graphics_B.AddStringBuffer(wlbStr, "\n");
            wlbStr = Graphics_B.AddStringBuffer(wlbStr, TaskSchedule(Finish_V_Task_ID));

            TextUtil.drawPrint(Game.g2, wlbStr.toString(), 16777215, X, Y, Game.width, Game.height);

            if (TextUtil.isPrintOver() && !TextUtil.isNextPrint()) {
                if (Common.SleepTime(25)) {
                    TextUtil.releasePrintText(false);
                    IsDarwFinish = false;
                }
            }
        }
    }

    /**
     * Reads one raw short from the finish-condition section of the task at a V_Task position; ID
     * is a flat index into the section, not a condition number.
     */
    public static int getTaskFinish(byte Task, int ID) {

        int Task_ID = getTask_ID(Task);

        short[] TaskFinish = getTaskFinish(Task_ID);

        return TaskFinish[ID];
    }

    /**
     * Refreshes one condition of an accepted task when the condition's field 1 equals Game.gate or
     * is negative. Type 1 copies the bag count of the item in field 1, and when several bag slots
     * match, the last one wins. Type 2 adds one up to the cap in field 3, and type 5 sets progress
     * to 1 once ScriptControl.IsScriptDie reports the script in field 2. Types 0, 3 and 4 leave
     * progress unchanged.
     */
    public static void setIsTaskFinish(byte Task, int ID) {

        int Task_ID = getTask_ID(Task);

        if (getTaskFinish(Task_ID)[TaskFinishNUM * ID + 1] == Game.gate
                || getTaskFinish(Task_ID)[TaskFinishNUM * ID + 1] < 0) {
            switch (getTaskFinish(Task_ID)[TaskFinishNUM * ID + 0]) {
                case 0://对话
                    getTask_progress(Task, ID);
                    break;
                case 1:
                    for (int Bag_ID = 0; Bag_ID < wlbBAG.getHEROBAG_MAX(); Bag_ID++) {
                        if (wlbBAG.getBAG_ID(Bag_ID) == getTaskFinish_1(Task_ID, ID)) {
                            setTask_progress(Task, ID, wlbBAG.getBAG_NUM(Bag_ID));
                        }
                    }
                    break;
                case 2://杀敌
                    if (getTask_progress(Task, ID) < getTaskFinish_3(Task_ID, ID)) {
                        setTask_progress(Task, ID, getTask_progress(Task, ID) + 1);
                    }
                    break;
                case 3:
                    getTask_progress(Task, ID);
                    break;
                case 4:
                    getTask_progress(Task, ID);
                    break;
                case 5:
                    if (ScriptControl.IsScriptDie(getTaskFinish(Task_ID)[TaskFinishNUM * ID + 2])) {
                        setTask_progress(Task, ID, 1);
                    }
                    break;
            }
        }
    }

    /**
     * Returns the definition id of the first accepted main task (header value 0) whose state is
     * below 2, or -1 if there is none; the id is narrowed to a byte.
     */
    public static byte getQuest_Main_ID() {
        byte QuestMain_ID = -1;
        for (byte TaskID = 0; TaskID < geTaskNum(); TaskID++) {
            if (getQuest_Main(TaskID) && !getTaskEnd(TaskID)) {
                QuestMain_ID = (byte) getTask_ID(TaskID);
                break;
            }
        }
        return QuestMain_ID;
    }

    /**
     * Counts in the first pass and fills in the second, so the array is exactly sized; returns
     * null rather than an empty array when no side task is open.
     */
    public static int[] getSide_Quests_ID() {
        int K = 0;
        for (int TaskID = 0; TaskID < geTaskNum(); TaskID++) {
            if (!getQuest_Main(TaskID) && !getTaskEnd(TaskID)) {
                K++;
            }
        }
        if (K > 0) {
            int[] Side_Quests_ID = new int[K];
            int J = 0;
            for (int TaskID = 0; TaskID < geTaskNum(); TaskID++) {
                if (!getQuest_Main(TaskID) && !getTaskEnd(TaskID)) {
                    Side_Quests_ID[J] = getTask_ID(TaskID);
                    J++;
                }
            }
            return Side_Quests_ID;
        }
        return null;
    }

    public static String getTaskName(int Task_ID) {
        return TaskAbout()[Task_ID * 2 + 0];
    }

    public static String getTaskAbout(int Task_ID) {
        return TaskAbout()[Task_ID * 2 + 1];
    }

    /**
     * Ended means state 2 or above; getTaskEND instead checks the repeat limit.
     */
    static boolean getTaskEnd(int V_Task_ID) {
        return getTask_State(V_Task_ID) >= 2;
    }

    /**
     * Same test as getTask_IsReceive.
     */
    static boolean getTaskEND(int V_Task_ID) {
        return getTask_Num(V_Task_ID) < getTaskTime(getTask_ID(V_Task_ID));
    }

    static int geTaskNum() {
        return V_Task.size();
    }

    static int geTaskMAX() {
        return TaskProperty == null ? 0 : TaskProperty.length;
    }

    /**
     * ID is a V_Task position; header value 0 marks a main task, and any other value a side task.
     */
    static boolean getQuest_Main(int ID) {
        return TaskpProperty(getTask_ID(ID))[0][0] == 0;
    }

    public static int getTaskTime(int Task_ID) {
        return TaskpProperty(Task_ID)[0][1];
    }

    /**
     * 任务限制
     */
    public static void removeAllRestrict() {
        V_Restrict.removeAllElements();
    }

    public static void removeRestrict(int V_Restrict_ID) {
        V_Restrict.removeElementAt(V_Restrict_ID);
    }

    /**
     * Called after the V_Restrict entry at the given position is removed. It shifts every trigger
     * pointing past that position down by one, so each trigger keeps naming the same Restrict
     * entry. A trigger pointing at the removed position itself is not touched; DarwTask removes
     * that trigger before calling this.
     */
    private static void shiftA_ID(int V_Restrict_ID) {
        for (int i = 0; i < V_A_Dalog.size(); i++) {
            if (getA_Dalog_ID(i) > V_Restrict_ID) {
                ((A_Dalog) V_A_Dalog.elementAt(i)).ID -= 1;
            }
        }
        for (int i = 0; i < V_A_Prop.size(); i++) {
            if (getA_Prop_ID(i) > V_Restrict_ID) {
                ((A_Prop) V_A_Prop.elementAt(i)).ID -= 1;
            }
        }
        for (int i = 0; i < V_A_Enemy.size(); i++) {
            if (getA_Enemy_ID(i) > V_Restrict_ID) {
                ((A_Enemy) V_A_Enemy.elementAt(i)).ID -= 1;
            }
        }
        for (int i = 0; i < V_A_Map.size(); i++) {
            if (getA_Map_ID(i) > V_Restrict_ID) {
                ((A_Map) V_A_Map.elementAt(i)).ID -= 1;
            }
        }
        for (int i = 0; i < V_A_story.size(); i++) {
            if (getA_story_ID(i) > V_Restrict_ID) {
                ((A_story) V_A_story.elementAt(i)).ID -= 1;
            }
        }
    }

    /**
     * Offers a task for acceptance by definition id; addAllRestrict clears the list before adding,
     * so each id appears once per rebuild.
     */
    public static void addRestrict(int Task_ID) {
        wlbTask wlbtask = new wlbTask();
        Restrict temp = wlbtask.new Restrict(Task_ID);
        V_Restrict.addElement(temp);
    }

    /**
     * Rebuilds the offer list from scratch over every defined task id. A task is offered when its
     * activation record belongs to the current map, no restriction blocks it, and it was either
     * never accepted or is still under its repeat limit. Because IsRestrictMap clears only
     * activation types 0, 2, 3 and 5, tasks with any other activation type are not offered here.
     */
    public static void addAllRestrict() {
        removeAllRestrict();
        for (int i = 0; i < geTaskMAX(); i++) {
            if (!IsRestrictMap(i, 0)) {
                if (!getIsRestrict(i)) {
                    int wlb = getTaskListSite(i);
                    if (wlb == -1) {
                        addRestrict(i);
                    } else {
                        if (getTask_IsReceive(wlb)) {
                            addRestrict(i);
                        }
                    }
                }
            }
        }
    }

    public static int getRestrict_ID(int V_Restrict_ID) {
        return ((Restrict) V_Restrict.elementAt(V_Restrict_ID)).ID;
    }

    /**
     * Returns true while the task may not be accepted. Restriction records are tested in order.
     * Type 0 blocks while wlbHeroPop.getHeroPop(field 1, field 2) is below field 3. Type 1 blocks
     * off the map in field 1 unless that field is -1. Type 2 blocks while
     * ScriptControl.IsScript(field 1) is true. Type 3 blocks until task field 1 sits in V_Task
     * with state 2. A task already in V_Task is also blocked unless its state is 2.
     */
    public static boolean getIsRestrict(int Task_ID) {
        for (int i = 0; i < getTaskAC_NUM(Task_ID); i++) {
            switch (getRestrict_Type(Task_ID, i)) {
                case 0:
                    if (wlbHeroPop.getHeroPop(getRestrict_1(Task_ID, i), getRestrict_2(Task_ID, i)) < getRestrict_3(Task_ID, i)) {
                        return true;
                    }
                    break;
                case 1:
                    if (getRestrict_1(Task_ID, i) != Game.gate && getRestrict_1(Task_ID, i) != -1) {
                        return true;
                    }
                    break;
                case 2:
                    if (ScriptControl.IsScript(getRestrict_1(Task_ID, i))) {
                        return true;
                    }
                    break;
                case 3:
                    boolean wlb_IS = true;
                    for (int j = 0; j < getTask_MAX(); j++) {
                        if (getTask_ID(j) == getRestrict_1(Task_ID, i)) {
                            if (getTask_State(j) == 2) {
                                wlb_IS = false;
                                break;
                            }
                        }
                    }
                    if (wlb_IS) {
                        return true;
                    }
                    break;
            }
        }
        for (int i = 0; i < getTask_MAX(); i++) {
            if (Task_ID == getTask_ID(i)) {
                if (getTask_State(i) != 2) {
                    return true;
                }
                break;
            }
        }
        return false;
    }

    public static short[] getTaskAC(int Task_ID) {

        return TaskpProperty(Task_ID)[1];
    }

    public static int getTaskAC_NUM(int Task_ID) {

        // Restriction records are 4 shorts each, so a 12-short section holds 3 records; any
        // trailing partial record is dropped by the integer division.
        return getTaskAC(Task_ID).length / AC_NUM;
    }

    public static short getRestrict_Type(int Task_ID, int ID) {

        return getTaskAC(Task_ID)[AC_NUM * ID + 0];
    }

    public static short getRestrict_1(int Task_ID, int ID) {

        return getTaskAC(Task_ID)[AC_NUM * ID + 1];
    }

    public static short getRestrict_2(int Task_ID, int ID) {

        return getTaskAC(Task_ID)[AC_NUM * ID + 2];
    }

    public static short getRestrict_3(int Task_ID, int ID) {

        return getTaskAC(Task_ID)[AC_NUM * ID + 3];
    }

    /**
     * Rebuilds the trigger vectors from V_Restrict, creating one trigger per offered task chosen
     * by its activation type; types other than 0, 1, 2, 3 and 5 get no trigger. Each trigger
     * stores its V_Restrict position, so V_Restrict must not change order between this call and
     * the use of the triggers.
     */
    public static void initTask() {
        removeAllA_Dalog();
        removeAllA_Enemy();
        removeAllA_Map();
        removeAllA_Prop();
        removeAllA_story();
        for (int i = 0; i < V_Restrict.size(); i++) {
            switch (getActivate_Type(getRestrict_ID(i))) {
                case 0:
                    addA_Dalog(i);
                    break;
                case 1:
                    addA_Prop(i);
                    break;
                case 2:
                    addA_Enemy(i);
                    break;
                case 3:
                    addA_Map(i);
                    break;
                case 5:
                    addA_story(i);
                    break;
            }
        }
    }

    /**
     * 任务地图
     */
    public static void removeAllA_Map() {
        V_A_Map.removeAllElements();
    }

    public static void removeA_Map(int V_A_Map_ID) {
        V_A_Map.removeElementAt(V_A_Map_ID);
    }

    public static void addA_Map(int V_Restrict) {
        wlbTask Atask = new wlbTask();
        A_Map temp = Atask.new A_Map(V_Restrict);
        V_A_Map.addElement(temp);
    }

    public static int getA_Map_ID(int V_Restrict) {
        return ((A_Map) V_A_Map.elementAt(V_Restrict)).ID;
    }

    public static void removeAllA_Prop() {
        V_A_Prop.removeAllElements();
    }

    public static void removeA_Prop(int ID) {
        V_A_Prop.removeElementAt(ID);
    }

    /**
     * Returns the new size, which is the added trigger's position plus one.
     */
    public static int addA_Prop(int V_Restrict) {
        wlbTask wlbtask = new wlbTask();
        A_Prop temp = wlbtask.new A_Prop(V_Restrict);
        V_A_Prop.addElement(temp);
        return V_A_Prop.size();
    }

    public static int getA_Prop_ID(int V_Restrict) {
        return ((A_Prop) V_A_Prop.elementAt(V_Restrict)).ID;
    }

    public static void removeAllA_Enemy() {
        V_A_Enemy.removeAllElements();
    }

    public static void removeA_Enemy(int ID) {
        V_A_Enemy.removeElementAt(ID);
    }

    public static void addA_Enemy(int V_Restrict) {
        wlbTask Atask = new wlbTask();
        A_Enemy temp = Atask.new A_Enemy(V_Restrict);
        V_A_Enemy.addElement(temp);
    }

    public static int getA_Enemy_ID(int V_Restrict) {
        return ((A_Enemy) V_A_Enemy.elementAt(V_Restrict)).ID;
    }

    public static void removeAllA_story() {
        V_A_story.removeAllElements();
    }

    public static void removeA_story(int ID) {
        V_A_story.removeElementAt(ID);
    }

    public static void addA_story(int V_Restrict) {
        wlbTask wlbtask = new wlbTask();
        A_story temp = wlbtask.new A_story(V_Restrict);
        V_A_story.addElement(temp);
    }

    public static int getA_story_ID(int V_A_story_ID) {
        return ((A_story) V_A_story.elementAt(V_A_story_ID)).ID;
    }

    /**
     * 任务对话
     */
    public static Vector V_A_Dalog = new Vector(1, 1);
    /**
     * V_A_Dalog position of the dialog trigger the player last activated, or -1; OnTask resets it
     * on each call.
     */
    static int IsTaskDalog_Task_ID = -1;

    public static void removeAllA_Dalog() {
        V_A_Dalog.removeAllElements();
    }

    /**
     * Kills the marker actor spawned for this trigger before dropping the trigger, so the marker
     * does not remain on the map.
     */
    public static void removeA_Dalog(int V_A_Dalog_ID) {
        Actor a = Game.act[getA_Dalog_EMID(V_A_Dalog_ID)];
        a.setDie();
        V_A_Dalog.removeElementAt(V_A_Dalog_ID);
    }

    /**
     * Resolves the NPC from activation field 2. A multiple of 10 gives actor index value/10; any
     * other value gives value/10 plus ScriptControl.role_Start. So 120 is actor 12, and 125 is 12
     * + role_Start. A copy of that actor is created, and its index is stored with the trigger so
     * removeA_Dalog can kill it later.
     */
    public static void addA_Dalog(int V_Restrict_ID) {
        short ID;
        if (getActivate_2(getRestrict_ID(V_Restrict_ID)) % 10 == 0) {
            ID = (short) (getActivate_2(getRestrict_ID(V_Restrict_ID)) / 10);
        } else {
            ID = (short) (getActivate_2(getRestrict_ID(V_Restrict_ID)) / 10 + ScriptControl.role_Start);
        }

        Actor a = Game.act[ID];

        int EM_ID = a.CreatActorCopy(a.myID, false, 78, 0, a.ActorLayer, false, 0, 0, 0);

        wlbTask wlbtask = new wlbTask();
        A_Dalog temp = wlbtask.new A_Dalog(V_Restrict_ID, EM_ID);
        V_A_Dalog.addElement(temp);
    }

    public static int getA_Dalog_Max() {
        return V_A_Dalog.size();
    }

    public static int getA_Dalog_ID(int V_A_Dalog_ID) {
        return ((A_Dalog) V_A_Dalog.elementAt(V_A_Dalog_ID)).ID;
    }

    public static int getA_Dalog_EMID(int V_A_Dalog_ID) {
        return ((A_Dalog) V_A_Dalog.elementAt(V_A_Dalog_ID)).EM_Actor_ID;
    }

    public static void setA_Dalog_EMID(int V_A_Dalog_ID, int EMID) {
        ((A_Dalog) V_A_Dalog.elementAt(V_A_Dalog_ID)).EM_Actor_ID = EMID;
    }

    /**
     * Unless a key hint is already showing, it finds the first dialog trigger whose NPC reports
     * GreenBoxCollide and shows key hint 5. On fire, it opens the dialog in activation field 3 and
     * the accept screen through GotoTASK with activation type 0. Returns true only when the accept
     * screen was opened.
     */
    public static boolean OnTask()//任务激活
    {
        if (IsTaskDalog_Task_ID != -1) {
            IsTaskDalog_Task_ID = -1;
        }
        if (!Game.getIsKeyHelp()) {
            for (int i = 0; i < V_A_Dalog.size(); i++) {
                short ID;
                if (getActivate_2(getRestrict_ID(getA_Dalog_ID(i))) % 10 == 0) {
                    ID = (short) (getActivate_2(getRestrict_ID(getA_Dalog_ID(i))) / 10);
                } else {
                    ID = (short) (getActivate_2(getRestrict_ID(getA_Dalog_ID(i))) / 10 + ScriptControl.role_Start);
                }

                Actor a = Game.act[ID];

                if (a.GreenBoxCollide()) {
                    Game.setKeyHelpNumber(5, -1);
                    if (Game.keyFire(true)) {
                        IsTaskDalog_Task_ID = i;
                        Game.setDalog(getActivate_3(getRestrict_ID(getA_Dalog_ID(IsTaskDalog_Task_ID))), 0);
                        GotoTASK(getRestrict_ID(getA_Dalog_ID(IsTaskDalog_Task_ID)), 0, IsTaskDalog_Task_ID);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 任务激活
     */
    public static short[] getTaskActivate(int Task_ID) {

        // Activation record fields: [0] the type, [1] the map gate (-1 for any map), [2] the NPC
        // code decoded as in addA_Dalog, [3] the value passed to Game.setDalog.
        return TaskpProperty(Task_ID)[2];
    }

    public static int getTaskActivate_NUM(int Task_ID) {

        return getTaskActivate(Task_ID).length;
    }

    public static short getActivate_Type(int Task_ID) {

        return getTaskActivate(Task_ID)[0];
    }

    public static short getActivate_1(int Task_ID) {

        return getTaskActivate(Task_ID)[1];
    }

    public static short getActivate_2(int Task_ID) {

        return getTaskActivate(Task_ID)[2];
    }

    public static short getActivate_3(int Task_ID) {

        return getTaskActivate(Task_ID)[3];
    }

    /**
     * Returns false when the activation record applies to the current map, which needs type 0, 2,
     * 3 or 5 and field 1 equal to Game.gate or -1. Any other type, or a different map, returns
     * true.
     */
    public static boolean IsRestrictMap(int Task_ID, int ID) {
        switch (getActivate_Type(Task_ID)) {
            case 0:
            case 2:
            case 3:
            case 5:
                if (getActivate_1(Task_ID) == Game.gate || getActivate_1(Task_ID) == -1) {
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * 裁决地图
     */
    public static Vector V_wlb_Map = new Vector(1, 1);

    public static void removeAllwlb_Map() {
        V_wlb_Map.removeAllElements();
    }

    public static void removewlb_Map(int V_wlb_Map_ID) {
        V_wlb_Map.removeElementAt(V_wlb_Map_ID);
    }

    /**
     * Map trackers store the V_Task position and the condition number within that task.
     */
    public static void addwlb_Map(int V_TaskID, int id) {
        wlbTask wlbtask = new wlbTask();
        wlb_Map temp = wlbtask.new wlb_Map(V_TaskID, id);
        V_wlb_Map.addElement(temp);
    }

    public static int getwlb_Map_ID(int V_wlb_Map_ID) {
        return ((wlb_Map) V_wlb_Map.elementAt(V_wlb_Map_ID)).ID;
    }

    public static int getwlb_Map_ID1(int V_wlb_Map_ID) {
        return ((wlb_Map) V_wlb_Map.elementAt(V_wlb_Map_ID)).Id;
    }

    /**
     * 裁决道具
     */
    public static Vector V_wlb_Prop = new Vector(1, 1);

    public static void removeAllwlb_Prop() {
        V_wlb_Prop.removeAllElements();
    }

    public static void removewlb_Prop(int ID) {
        V_wlb_Prop.removeElementAt(ID);
    }

    /**
     * Also stores the item id from field 1 of the condition; returns the new size.
     */
    public static int addwlb_Prop(int V_TaskID, int id, int Prop_ID) {
        wlbTask wlbtask = new wlbTask();
        wlb_Prop temp = wlbtask.new wlb_Prop(V_TaskID, id, Prop_ID);
        V_wlb_Prop.addElement(temp);
        return V_wlb_Prop.size();
    }

    public static int getwlb_Prop_ID(int task) {
        return ((wlb_Prop) V_wlb_Prop.elementAt(task)).ID;
    }

    public static int getwlb_Prop_ID1(int task) {
        return ((wlb_Prop) V_wlb_Prop.elementAt(task)).Id;
    }

    public static int getwlb_Prop_Type(int task) {
        return ((wlb_Prop) V_wlb_Prop.elementAt(task)).Prop_ID;
    }

    /**
     * 裁决杀敌
     */
    public static Vector V_wlb_Enemy = new Vector(1, 1);

    public static void removeAllwlb_Enemy() {
        V_wlb_Enemy.removeAllElements();
    }

    public static void removewlb_Enemy(int ID) {
        V_wlb_Enemy.removeElementAt(ID);
    }

    public static void addwlb_Enemy(int V_task_ID, int ID) {
        wlbTask wlbtask = new wlbTask();
        wlb_Enemy temp = wlbtask.new wlb_Enemy(V_task_ID, ID);
        V_wlb_Enemy.addElement(temp);
    }

    public static int getwlb_Enemy_taskID(int wlb_Enemy_ID) {
        return ((wlb_Enemy) V_wlb_Enemy.elementAt(wlb_Enemy_ID)).Task_ID;
    }

    public static int getwlb_Enemy_ID(int wlb_Enemy_ID) {
        return ((wlb_Enemy) V_wlb_Enemy.elementAt(wlb_Enemy_ID)).ID;
    }

    /**
     * For every kill tracker, if the condition's field 1 is the current gate and field 2 equals
     * the given actor's ActorType, progress rises by one up to the cap in field 3. With a cap of
     * 5, progress 4 becomes 5 and any further match leaves it at 5.
     */
    public static void checkwlb_Enemy(Actor a) {
        for (int i = 0; i < V_wlb_Enemy.size(); i++) {
            if (getTaskFinish_1(getTask_ID(getwlb_Enemy_taskID(i)), getwlb_Enemy_ID(i)) == Game.gate) {
                if (getTaskFinish_2(getTask_ID(getwlb_Enemy_taskID(i)), getwlb_Enemy_ID(i)) == a.ActorType) {
                    if (getTaskFinish_3(getTask_ID(getwlb_Enemy_taskID(i)), getwlb_Enemy_ID(i)) > getTask_progress(getwlb_Enemy_taskID(i), getwlb_Enemy_ID(i))) {
                        setTask_progress(getwlb_Enemy_taskID(i), getwlb_Enemy_ID(i), getTask_progress(getwlb_Enemy_taskID(i), getwlb_Enemy_ID(i)) + 1);
                    }
                }
            }

        }
    }

    /**
     * 裁决故事
     */
    public static Vector V_wlb_story = new Vector(1, 1);

    public static void removeAllwlb_story() {
        V_wlb_story.removeAllElements();
    }

    public static void removewlb_story(int ID) {
        V_wlb_story.removeElementAt(ID);
    }

    public static void addwlb_story(int V_TaskID, int Id) {
        wlbTask wlbtask = new wlbTask();
        wlb_story temp = wlbtask.new wlb_story(V_TaskID, Id);
        V_wlb_story.addElement(temp);
    }

    public static int getwlb_story_ID(int V_wlb_story_ID) {
        return ((wlb_story) V_wlb_story.elementAt(V_wlb_story_ID)).ID;
    }

    public static int getwlb_story_ID1(int V_wlb_story_ID) {
        return ((wlb_story) V_wlb_story.elementAt(V_wlb_story_ID)).Id;
    }

    /**
     * 裁决对话
     */
    public static Vector V_wlb_Talk = new Vector(1, 1);

    public static void removeAllwlb_Talk() {
        V_wlb_Talk.removeAllElements();
    }

    public static void removewlb_Talk(int ID) {
        V_wlb_Talk.removeElementAt(ID);
    }

    public static void addwlb_Talk(int V_task_ID, int ID) {
        wlbTask wlbtask = new wlbTask();
        wlb_Talk temp = wlbtask.new wlb_Talk(V_task_ID, ID);
        V_wlb_Talk.addElement(temp);
    }

    public static int getwlb_Talk_TaskID(int V_wlb_Talk_ID) {
        return ((wlb_Talk) V_wlb_Talk.elementAt(V_wlb_Talk_ID)).Task_ID;
    }

    public static int getwlb_Talk_ID(int V_wlb_Talk_ID) {
        return ((wlb_Talk) V_wlb_Talk.elementAt(V_wlb_Talk_ID)).ID;
    }

    /**
     * 任务完成条件
     */
    public static short[] getTaskFinish(int task_ID) {

        // Finish-condition records are 4 shorts: [0] the type, then three fields whose meaning
        // depends on the type. Kill conditions use map gate, ActorType and count; item conditions
        // use item id and required count.
        return TaskpProperty(task_ID)[3];
    }

    public static int getTaskFinish_NUM(int task_ID) {

        // The condition count is the section length divided by 4, and the progress arrays created
        // by addTask have this length.
        return TaskpProperty(task_ID)[3].length / TaskFinishNUM;
    }

    public static short getTaskFinish_Type(int task_ID, int ID) {

        return getTaskFinish(task_ID)[TaskFinishNUM * ID + 0];
    }

    public static short getTaskFinish_1(int task_ID, int ID) {

        return getTaskFinish(task_ID)[TaskFinishNUM * ID + 1];
    }

    public static short getTaskFinish_2(int task_ID, int ID) {

        return getTaskFinish(task_ID)[TaskFinishNUM * ID + 2];
    }

    public static short getTaskFinish_3(int task_ID, int ID) {

        return getTaskFinish(task_ID)[TaskFinishNUM * ID + 3];
    }

    /**
     * True when every condition of the accepted task is met; a task with no conditions counts as
     * met.
     */
    public static boolean getIsAllTaskFinish(byte V_Task_ID) {
        int Task_ID = getTask_ID(V_Task_ID);
        for (int i = 0; i < getTaskFinish_NUM(Task_ID); i++) {
            if (!getIsTaskFinish(V_Task_ID, i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Completion rule per condition type: types 0, 3, 4 and 5 need progress above 0, type 1 needs
     * progress of at least field 2, type 2 at least field 3, and type 6 is always met. Any other
     * type is never met.
     */
    public static boolean getIsTaskFinish(byte V_Task_ID, int ID) {
        switch (getTaskFinish_Type(getTask_ID(V_Task_ID), ID)) {
            case 0:
            case 3:
            case 4:
            case 5:
                if (getTask_progress(V_Task_ID, ID) > 0) {
                    return true;
                }
                break;
            case 1:
                if (getTask_progress(V_Task_ID, ID) >= getTaskFinish_2(getTask_ID(V_Task_ID), ID)) {
                    return true;
                }
                break;
            case 2:
                if (getTask_progress(V_Task_ID, ID) >= getTaskFinish_3(getTask_ID(V_Task_ID), ID)) {
                    return true;
                }
                break;
            case 6:
                return true;
        }
        return false;
    }

    /**
     * 任务完成
     */
    public static void initTaskPay() {
        // Rebuilds the turn-in list from every accepted task whose state is not 2; this is how a
        // task closed by FinifhTask leaves the list.
        removeAllTaskPay();
        for (int i = 0; i < getTask_MAX(); i++) {
            if (getTask_State(i) != 2) {
                initTaskPay(i);
            }
        }
    }

    /**
     * Adds one V_Task position to the turn-in list according to its turn-in type: type 0 is added
     * on any map, and types 1, 2 and 3 only when IsTaskPayMap returns false.
     */
    public static void initTaskPay(int V_Task_ID) {
        switch (getTaskPay_Type(getTask_ID(V_Task_ID))) {
            case 0:
                addTaskPay(V_Task_ID);
                break;
            case 1:
                if (!IsTaskPayMap(getTask_ID(V_Task_ID))) {
                    addTaskPay(V_Task_ID);
                }
                break;
            case 2:
            case 3:
                if (!IsTaskPayMap(getTask_ID(V_Task_ID))) {
                    addTaskPay(V_Task_ID);
                }
                break;
        }
    }

    /**
     * Grants completion rewards for every type 0 turn-in entry without checking conditions or
     * changing task state; FinifhTask is the path that also closes the task.
     */
    public static void OnTaskPay_ZD() {
        for (int i = 0; i < getV_TaskPay_Max(); i++) {
            if (getTaskPay_Type(getTask_ID(getV_TaskPay_ID(i))) == 0) {
                获得奖励((byte) getV_TaskPay_ID(i));
            }
        }
    }

    /**
     * Per-frame turn-in handling. For an NPC turn-in (type 1) whose conditions are all met, the
     * NPC from field 2 gets a marker copy if it has none, and all dialog-trigger markers are
     * killed. A fire press while colliding then kills the marker, opens dialog field 3 and
     * finishes the task, returning true. For an unmet NPC turn-in, the NPC's marker index is reset
     * to -1 and the dialog marker for the same NPC is recreated. A type 0 turn-in finishes as soon
     * as all its conditions hold, returning false.
     */
    public static boolean OnTaskPayNPC() {

        for (int i = 0; i < getV_TaskPay_Max(); i++) {
            if (getTaskPay_Type(getTask_ID(getV_TaskPay_ID(i))) == 1) {
                if (getIsAllTaskFinish((byte) getV_TaskPay_ID(i))) {
                    if (!Game.getIsKeyHelp()) {
                        short ID;
                        if (getTaskPay_2(getTask_ID(getV_TaskPay_ID(i))) % 10 == 0) {
                            ID = (short) (getTaskPay_2(getTask_ID(getV_TaskPay_ID(i))) / 10);
                        } else {
                            ID = (short) (getTaskPay_2(getTask_ID(getV_TaskPay_ID(i))) / 10 + ScriptControl.role_Start);
                        }
                        Actor a = Game.act[ID];
                        if (a.EM_ID < 0) {
                            int EM_ID = a.CreatActorCopy(a.myID, false, 78, 1, a.ActorLayer, false, 0, 0, 0);

                            a.EM_ID = EM_ID;
                            // While a turn-in marker stands, dialog-trigger markers are killed;
                            // the unmet branch below recreates the one for this NPC.
                            for (int j = 0; j < V_A_Dalog.size(); j++) {
                                Actor ab = Game.act[getA_Dalog_EMID(j)];
                                ab.setDie();
                            }
                        }
                        if (a.GreenBoxCollide()) {
                            Game.setKeyHelpNumber(5, -1);
                            if (Game.keyFire(true)) {
                                Actor a6 = Game.act[a.EM_ID];
                                a6.setDie();
                                Game.setDalog(getTaskPay_3(getTask_ID(getV_TaskPay_ID(i))), 0);
                                a.EM_ID = -1;
                                // FinifhTask rebuilds V_TaskPay, so the loop must not go on using
                                // i afterwards; both finishing branches return at once.
                                FinifhTask(i);
                                return true;
                            }
                        }
                    }
                } else {
                    short ID;
                    if (getTaskPay_2(getTask_ID(getV_TaskPay_ID(i))) % 10 == 0) {
                        ID = (short) (getTaskPay_2(getTask_ID(getV_TaskPay_ID(i))) / 10);
                    } else {
                        ID = (short) (getTaskPay_2(getTask_ID(getV_TaskPay_ID(i))) / 10 + ScriptControl.role_Start);
                    }
                    Actor a = Game.act[ID];
                    if (a.EM_ID >= 0) {
                        a.EM_ID = -1;
                        for (int j = 0; j < V_A_Dalog.size(); j++) {
                            short ID2;
                            if (getActivate_2(getRestrict_ID(getA_Dalog_ID(j))) % 10 == 0) {
                                ID2 = (short) (getActivate_2(getRestrict_ID(getA_Dalog_ID(j))) / 10);
                            } else {
                                ID2 = (short) (getActivate_2(getRestrict_ID(getA_Dalog_ID(j))) / 10 + ScriptControl.role_Start);
                            }
                            // Only the dialog trigger on the same NPC gets a new marker; the other
                            // triggers are left as they are.
                            if (ID == ID2) {
                                Actor a5 = Game.act[ID2];
                                int EM_ID = a5.CreatActorCopy(a5.myID, false, 78, 0, a5.ActorLayer, false, 0, 0, 0);
                                setA_Dalog_EMID(j, EM_ID);
                                break;
                            }
                        }
                    }
                }
            } else if (getTaskPay_Type(getTask_ID(getV_TaskPay_ID(i))) == 0) {
                if (getIsAllTaskFinish((byte) getV_TaskPay_ID(i))) // 直接完成
                {
                    FinifhTask(i);
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * Closes the turn-in entry at this V_TaskPay position. Tracking is dropped first so the task's
     * condition trackers go away, rewards are paid next, then the state becomes 2 and the
     * completion count rises. A reward may accept another task through addTask, which appends to
     * V_TaskPay and leaves this position unchanged. Then the offer list, triggers and turn-in list
     * are rebuilt, removing this task from V_TaskPay.
     */
    public static void FinifhTask(int V_TaskPay_ID) {

        for (int i = 0; i < getwlb_Task_MAX(); i++) {
            if (getwlb_Task_ID(i) == getV_TaskPay_ID(V_TaskPay_ID)) {
                removewlb_Task(i);
                break;
            }
        }

        获得奖励((byte) getV_TaskPay_ID(V_TaskPay_ID));
        setTaskState(getV_TaskPay_ID(V_TaskPay_ID), 2);

        setTaskStateNum(getV_TaskPay_ID(V_TaskPay_ID));
        String s = "\u4efb\u52a1<" + wlbTask.getTaskName(getV_TaskPay_ID(V_TaskPay_ID)) + ">\u5b8c\u6210";
        TextUtil.releasePrintText(false);
        addAllRestrict();//任务接受
        initTask();//任务执行
        initTaskPay();
        // Runs after the rebuild, so these positions refer to the new V_TaskPay; NPCs of fulfilled
        // NPC turn-ins get a marker if they lack one.
        for (int i = 0; i < getV_TaskPay_Max(); i++) {
            if (getTaskPay_Type(getTask_ID(getV_TaskPay_ID(i))) == 1) {
                if (getIsAllTaskFinish((byte) getV_TaskPay_ID(i))) {
                    short ID;
                    if (getTaskPay_2(getTask_ID(getV_TaskPay_ID(i))) % 10 == 0) {
                        ID = (short) (getTaskPay_2(getTask_ID(getV_TaskPay_ID(i))) / 10);
                    } else {
                        ID = (short) (getTaskPay_2(getTask_ID(getV_TaskPay_ID(i))) / 10 + ScriptControl.role_Start);
                    }
                    Actor a = Game.act[ID];
                    if (a.EM_ID < 0) {
                        int EM_ID = a.CreatActorCopy(a.myID, false, 78, 1, a.ActorLayer, false, 0, 0, 0);
                        a.EM_ID = EM_ID;
                    }
                }
            }
        }
    }
    /**
     * 已接任务
     */
    public static Vector V_TaskPay = new Vector(1, 1);

    public static void removeAllTaskPay() {
        V_TaskPay.removeAllElements();
    }

    public static void removeTaskPay(int V_TaskPay_ID) {
        V_TaskPay.removeElementAt(V_TaskPay_ID);
    }

    /**
     * The argument is stored as a V_Task position and read back as one by getV_TaskPay_ID.
     */
    public static void addTaskPay(int Task_ID) {
        wlbTask wlbtask = new wlbTask();
        TaskPay temp = wlbtask.new TaskPay(Task_ID);
        V_TaskPay.addElement(temp);
    }

    public static int getV_TaskPay_Max() {
        return V_TaskPay.size();
    }

    public static int getV_TaskPay_ID(int V_TaskPay_ID) {
        return ((TaskPay) V_TaskPay.elementAt(V_TaskPay_ID)).ID;
    }

    /**
     * Returns false when the turn-in can happen on this map: type 0 on any map, and types 1 and 2
     * when field 1 is Game.gate or -1. Every other case returns true.
     */
    public static boolean IsTaskPayMap(int Task_ID) {
        switch (getTaskPay_Type(Task_ID)) {
            case 0:
                return false;
            case 1:
            case 2:
                if (getTaskPay_1(Task_ID) == Game.gate || getTaskPay_1(Task_ID) == -1) {
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * 任务兑换
     */
    public static short[] getTaskPay(int Task_ID) {

        // Turn-in record fields: [0] the type, [1] the map gate or -1, [2] the NPC code decoded as
        // for activation field 2, [3] the value passed to Game.setDalog when the task is handed
        // in.
        return TaskpProperty(Task_ID)[4];
    }

    public static short getTaskPay_Type(int Task_ID) {

        return getTaskPay(Task_ID)[0];
    }

    public static short getTaskPay_1(int Task_ID) {

        return getTaskPay(Task_ID)[1];
    }

    public static short getTaskPay_2(int Task_ID) {

        return getTaskPay(Task_ID)[2];
    }

    public static short getTaskPay_3(int Task_ID) {

        return getTaskPay(Task_ID)[3];
    }

    /**
     * 任务奖励0
     */
    public static int getTaskRewardNum(int Task_ID) {

        // A missing reward section yields 0 rewards; records are 4 shorts, so 8 shorts mean 2
        // rewards.
        return TaskpProperty(Task_ID)[5] == null ? 0 : TaskpProperty(Task_ID)[5].length / RewardNum;
    }

    public static short[] getTaskReward(int Task_ID) {

        return TaskpProperty(Task_ID)[5];
    }

    public static short getTaskRewardType(int Task_ID, int ID) {

        return TaskpProperty(Task_ID)[5][RewardNum * ID + 0];
    }

    public static short getTaskReward_1(int Task_ID, int ID) {

        return TaskpProperty(Task_ID)[5][RewardNum * ID + 1];
    }

    public static short getTaskReward_2(int Task_ID, int ID) {

        return TaskpProperty(Task_ID)[5][RewardNum * ID + 2];
    }

    public static short getTaskReward_3(int Task_ID, int ID) {

        return TaskpProperty(Task_ID)[5][RewardNum * ID + 3];
    }

    public static short getTaskReward_4(int Task_ID, int ID) {

        return TaskpProperty(Task_ID)[5][RewardNum * ID + 4];
    }

    /**
     * 任务奖励1
     */
    public static int getTaskRewardNum1(int Task_ID) {

        // Same layout as section 5, but holds the rewards granted on acceptance through 获得奖励2.
        return TaskpProperty(Task_ID)[6] == null ? 0 : TaskpProperty(Task_ID)[6].length / RewardNum;
    }

    public static short[] getTaskReward1(int Task_ID) {

        return TaskpProperty(Task_ID)[6];
    }

    public static short getTaskRewardType1(int Task_ID, int ID) {

        return TaskpProperty(Task_ID)[6][RewardNum * ID + 0];
    }

    public static short getTaskReward_11(int Task_ID, int ID) {

        return TaskpProperty(Task_ID)[6][RewardNum * ID + 1];
    }

    public static short getTaskReward_21(int Task_ID, int ID) {

        return TaskpProperty(Task_ID)[6][RewardNum * ID + 2];
    }

    public static short getTaskReward_31(int Task_ID, int ID) {

        return TaskpProperty(Task_ID)[6][RewardNum * ID + 3];
    }

    public static short getTaskReward_41(int Task_ID, int ID) {

        return TaskpProperty(Task_ID)[6][RewardNum * ID + 4];
    }

    /**
     * Pays the section 5 rewards of the accepted task at this V_Task position, by reward type.
     * Type 0 calls wlbBAG.setHEROBAG_ADD with fields 1, 3, 0 and 2, 1 calls Add_EX, 2
     * AddHeroSkill, and 3 adds field 1 as money. Type 4 accepts task field 1 through addTask, 5
     * calls Game.set_NextLevel_KG, 6 addHeroPop, and 8 ScriptControl.setInitScript with true when
     * field 2 is 0; other types do nothing. The byte parameter covers positions 0 to 127.
     */
    public static void 获得奖励(byte V_Task_ID) {
        int task_ID = getTask_ID(V_Task_ID);

        for (int i = 0; i < getTaskRewardNum(task_ID); i++) {
            switch (getTaskRewardType(task_ID, i)) {
                case 0:
                    wlbBAG.setHEROBAG_ADD(getTaskReward_1(task_ID, i), getTaskReward_3(task_ID, i), 0, getTaskReward_2(task_ID, i));
                    break;
                case 1:
                    wlbHeroPop.Add_EX(getTaskReward_1(task_ID, i), getTaskReward_2(task_ID, i));
                    break;
                case 2:
                    wlbHeroPop.AddHeroSkill(getTaskReward_1(task_ID, i), getTaskReward_2(task_ID, i));
                    break;
                case 3:
                    wlbBAG.AddMoney(getTaskReward_1(task_ID, i));
                    break;
                case 4:
                    addTask((byte) getTaskReward_1(task_ID, i));
                    break;
                case 5:
                    Game.set_NextLevel_KG(getTaskReward_1(task_ID, i), getTaskReward_2(task_ID, i), getTaskReward_3(task_ID, i));
                    break;
                case 6:
                    wlbHeroPop.addHeroPop(getTaskReward_1(task_ID, i), getTaskReward_2(task_ID, i));
                    break;
                case 8:
                    ScriptControl.setInitScript(getTaskReward_1(task_ID, i), getTaskReward_2(task_ID, i) == 0);
                    break;
            }
        }
    }

    /**
     * Same dispatch over section 6, but the parameter is a definition id rather than a V_Task
     * position; DarwTask calls it right after accepting.
     */
    public static void 获得奖励2(byte Task_ID) {
        int task_ID = Task_ID;

        for (int i = 0; i < getTaskRewardNum1(task_ID); i++) {
            switch (getTaskRewardType1(task_ID, i)) {
                case 0:
                    wlbBAG.setHEROBAG_ADD(getTaskReward_11(task_ID, i), getTaskReward_31(task_ID, i), 0, getTaskReward_21(task_ID, i));
                    break;
                case 1:
                    wlbHeroPop.Add_EX(getTaskReward_11(task_ID, i), getTaskReward_21(task_ID, i));
                    break;
                case 2:
                    wlbHeroPop.AddHeroSkill(getTaskReward_11(task_ID, i), getTaskReward_21(task_ID, i));
                    break;
                case 3:
                    wlbBAG.AddMoney(getTaskReward_11(task_ID, i));
                    break;
                case 4:
                    addTask((byte) getTaskReward_11(task_ID, i));
                    break;
                case 5:
                    Game.set_NextLevel_KG(getTaskReward_11(task_ID, i), getTaskReward_21(task_ID, i), getTaskReward_31(task_ID, i));
                    break;
                case 6:
                    wlbHeroPop.addHeroPop(getTaskReward_11(task_ID, i), getTaskReward_21(task_ID, i));
                    break;
                case 8:
                    ScriptControl.setInitScript(getTaskReward_11(task_ID, i), getTaskReward_21(task_ID, i) == 0);
                    break;
            }
        }
    }

    /**
     * Records which task and trigger the accept screen is for, switches MainState to 13 and calls
     * wlbShop.IsLoadShopImage(6) before DarwTask draws wlbShop.ImageShop[4]. Activate_Type selects
     * the trigger vector and Type_ID the position in it, and DarwTask reads both on confirm.
     */
    public static void GotoTASK(int Task_ID, int Activate_Type, int Type_ID) {
        Jie_Task_ID = Task_ID;
        Jie_Activate_Type = Activate_Type;
        Jie_Type_ID = Type_ID;
        Game.MainState = 13;
        TextUtil.releasePrintText(false);
        wlbShop.IsLoadShopImage(6);
    }
    static int Jie_Task_ID = -1;
    static int Jie_Activate_Type = -1;
    static int Jie_Type_ID = -1;

    /**
     * Frame for MainState 13: draws the map and the actors behind the accept panel, then the panel
     * itself.
     */
    static public void GameTask() {
        MAP.SHOW_MAP(GameScreen.CameraX, GameScreen.CameraY, Game.g2);
        Game.gs.showActor();
        DrawMap = false;
        DarwTask(Game.g2);
    }
    static boolean DrawMap = true;

    /**
     * Draws the accept panel unless Game.Shop_Break(6, ...) returns true. The text box height is H
     * - 87 (H minus 32, 27, 23 and 5), so a 200-pixel panel gives 113; the clip is inset 5 pixels
     * and the text 8. Progress is rendered at position -1 so it shows zero counts, and
     * releasePrintText runs once a page is printed, no next page is pending and
     * Common.SleepTime(13) is true.
     */
    public static void DarwTask(Graphics g) {
        if (Game.Shop_Break(6, "\u786e\u5b9a", null)) {
        } else {
            int[] Shop_XYWH = Game.Shop_XYWH();
            int X = Shop_XYWH[0];
            int Y = Shop_XYWH[1];
            int W = Shop_XYWH[2];
            int H = Shop_XYWH[3];
            int WW = 0;

            int Box1_H = 27;

            int option_H = Graphics_B.getFontHeight() + 4;
            wlbPaint.fillColorRect(Game.g2, W / 2 + X, Y + 32, W - 60, option_H, 4072736, 17);
            wlbPaint.drawStringEffectShadow(Game.g2, wlbTask.getTaskName(Jie_Task_ID), X + W / 2, Y + 32 + option_H / 2, 0xff0000, 0, 3);

            wlbPaint.TextBox(Game.g2, wlbShop.ImageShop[4], W / 2 + X + WW, Y + H - 25, W - 36, H - 32 - Box1_H - 23 - 5, 33);
            Game.Shop_decorate();
            wlbPaint.setClip(Game.g2, W / 2 + X + WW - (W - 36) / 2 + 5, Y + H - 25 - (H - 32 - Box1_H - 23 - 5) + 5, W - 36 - 10, H - 32 - Box1_H - 23 - 5 - 10, 0);

            TextUtil.drawPrint(Game.g2, wlbTask.TaskAbout(Jie_Task_ID) + wlbTask.TaskSchedule(-1, Jie_Task_ID) + wlbTask.TaskReward(Jie_Task_ID), 16777215, W / 2 + X + WW - (W - 36) / 2 + 8, Y + H - 25 - (H - 32 - Box1_H - 23 - 5) + 8, W - 36 - 16, H - 32 - Box1_H - 23 - 5 - 16);
            if (!TextUtil.IsOnePrint()) {
                if (TextUtil.isPrintOver()) {
                    if (Common.SleepTime(13) && !TextUtil.isNextPrint()) {
                        TextUtil.releasePrintText(false);
                    }
                }
            }
            // On confirm, the game returns to MainState 7 and the trigger that opened the screen
            // is removed along with its V_Restrict entry. The remaining trigger indexes are
            // shifted, the activation dialog is replayed for dialog triggers, and the task is then
            // accepted and its acceptance rewards granted. The V_Restrict position must be read
            // from the trigger before the trigger is removed.
            if (Game.DO_KEY(49184)) {
                Game.MainState = 7;
                Game.DeleteShopData();
                TextUtil.releasePrintText(false);

                int Remoeve_ID = 0;
                switch (Jie_Activate_Type) {
                    case 0:
                        Remoeve_ID = getA_Dalog_ID(Jie_Type_ID);
                        removeA_Dalog(Jie_Type_ID);
                        break;
                    case 1:
                        Remoeve_ID = getA_Prop_ID(Jie_Type_ID);
                        removeA_Prop(Jie_Type_ID);
                        break;
                    case 2:
                        Remoeve_ID = getA_Enemy_ID(Jie_Type_ID);
                        removeA_Enemy(Jie_Type_ID);
                        break;
                    case 3:
                        Remoeve_ID = getA_Map_ID(Jie_Type_ID);
                        removeA_Map(Jie_Type_ID);
                        break;
                    case 5:
                        Remoeve_ID = getA_story_ID(Jie_Type_ID);
                        removeA_story(Jie_Type_ID);
                        break;
                }
                removeRestrict(Remoeve_ID);//任务限制
                // Must follow removeRestrict, so triggers past the removed entry keep naming the
                // same Restrict.
                shiftA_ID(Remoeve_ID);
                if (Jie_Activate_Type == 0) {
                    Game.setDalog(getActivate_3(Jie_Task_ID), 0);
                }

                TextUtil.releasePrintText(false);
                System.out.println("aaadfdfsdfssdfs");
                addTask((byte) Jie_Task_ID);
                获得奖励2((byte) Jie_Task_ID);
            }
        }
    }

    /**
     * 任务保存
     */
    public static void saveTask(int ID) {
        // Serialises the task state into record 1 of the store named SaveName + "_Task" + slot.
        // The layout is a short count of V_Task entries; then, per entry, ints for id, completion
        // count, state, progress length and each progress value; then a short count of tracked
        // entries with one int V_Task position each. An exception while writing is caught and
        // nothing is reported.
        byte[] data = (byte[]) null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            Date currentTime = new Date();
            Calendar now = Calendar.getInstance();
            now.setTime(currentTime);

            if (V_Task != null) {
                dos.writeShort(V_Task.size());
                for (int i = 0; i < V_Task.size(); i++) {

                    dos.writeInt(getTask_ID(i));
                    dos.writeInt(getTask_Num(i));
                    dos.writeInt(getTask_State(i));
                    if (getTask_progress(i) != null) {
                        dos.writeInt(getTask_progress(i).length);
                        for (int j = 0; j < getTask_progress(i).length; j++) {
                            dos.writeInt(getTask_progress(i, j));
                        }
                    } else {
                        dos.writeInt(0);
                    }
                }
            } else {
                dos.writeShort(0);
            }
            if (V_wlb_Task != null) {
                dos.writeShort(getwlb_Task_MAX());
                for (int i = 0; i < getwlb_Task_MAX(); i++) {
                    dos.writeInt(getwlb_Task_ID(i));
                }
            } else {
                dos.writeShort(0);
            }
            data = baos.toByteArray();
            baos.close();
            dos.close();
        } catch (Exception e) {
        }

        try {
            RecordStore rs = RecordStore.openRecordStore(GameData.SaveName + "_Task" + ID, true);

            try {
                // An existing store is overwritten at record 1; a fresh store gets its first
                // record, which RecordStore numbers 1.
                if (rs.getNumRecords() > 0) {
                    rs.setRecord(1, data, 0, data.length);
                } else {
                    rs.addRecord(data, 0, data.length);
                }
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Reads back the layout written by saveTask. addTask re-creates each task but also starts
     * tracking it, so the tracked list and the turn-in list are then cleared and rebuilt from the
     * saved positions. On an exception while the store is open, accepted tasks and turn-ins are
     * cleared, leaving no tasks rather than a partial set.
     */
    public static void LoadTask(int ID) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(GameData.SaveName + "_Task" + ID, true);
            if (rs.getNumRecords() > 0) {
                byte data[] = rs.getRecord(1);
                ByteArrayInputStream bais = new ByteArrayInputStream(data);
                DataInputStream dis = new DataInputStream(bais);

                int wlb = dis.readShort();
                // Clearing first matters because addTask skips definition ids already present in
                // V_Task.
                removeAllTask();
                for (int i = 0; i < wlb; i++) {
                    int task_ID = dis.readInt();
                    int Task_Num = dis.readInt();
                    int Task_State = dis.readInt();
                    int wlb1 = dis.readInt();
                    int[] condition_NUM;
                    // A saved progress length of 0 comes back as an empty array.
                    if (wlb1 == 0) {
                        condition_NUM = new int[0];
                    } else {
                        condition_NUM = new int[wlb1];
                        for (int j = 0; j < condition_NUM.length; j++) {
                            condition_NUM[j] = dis.readInt();
                        }
                    }
                    addTask(task_ID, Task_Num, Task_State, condition_NUM);
                }
                wlb = dis.readShort();
                // Drops the tracking and turn-ins that addTask created above, so only the saved
                // tracked positions come back; addwlb_Task re-adds their turn-ins.
                removeAllwlb_Task();
                removeAllTaskPay();
                for (int i = 0; i < wlb; i++) {
                    addwlb_Task(dis.readInt());
                }

                bais.close();
                dis.close();
                rs.closeRecordStore();
                rs = null;
            }

            // rs is still set here only when the store had no records.
            if (rs != null) {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            System.out.println("save:" + e.toString());
            if (rs != null) {
                removeAllTask();
                removeAllTaskPay();
                try {
                    rs.closeRecordStore();
                } catch (Exception e1) {
                }
            }
        }
    }

    /**
     * 任务状态
     */
    public class TaskState {

        /**
         * Definition id, used to index TaskProperty and TaskAbout.
         */
        int Task_ID = 0;
        /**
         * Completions so far; compared with the repeat limit and raised by FinifhTask.
         */
        int Task_Num = 0;
        /**
         * 0 while active (set on add or re-open), 1 as written by setTaskState_offTheStocks, 2
         * once finished by FinifhTask.
         */
        int Task_State = 0;
        int Over_ID = 0;
        /**
         * One slot per finish condition, indexed by condition number; the array passed to the
         * constructor is stored as given.
         */
        int Task_progress[];

        public TaskState(int task_ID, int task_Num, int task_State, int[] Progress) {
            Task_ID = task_ID;
            Task_Num = task_Num;
            Task_State = task_State;
            Task_progress = Progress;
        }
    }

    /**
     * 担任任务
     */
    public class wlb_Task {

        /**
         * Position in V_Task; removeTask decrements it when an earlier task is removed.
         */
        int ID = 0;

        public wlb_Task(int V_task_ID) {
            ID = V_task_ID;
        }
    }

    /**
     * wlb对话
     */
    public class wlb_Talk {

        /**
         * V_Task position of the owning task; ID is the condition number within it.
         */
        int Task_ID = 0;
        int ID = 0;

        public wlb_Talk(int task_ID, int id) {
            Task_ID = task_ID;
            ID = id;
        }
    }

    /**
     * wlb道具
     */
    public class wlb_Prop {

        /**
         * ID is the V_Task position, Id the condition number and Prop_ID the item id.
         */
        int ID = 0;
        int Id = 0;
        int Prop_ID = 0;

        public wlb_Prop(int task_ID, int id, int prop_ID) {
            ID = task_ID;
            Prop_ID = prop_ID;
            Id = id;
        }
    }

    /**
     * wlb杀敌
     */
    public class wlb_Enemy {

        /**
         * V_Task position of the task that owns this kill condition; ID is the condition number.
         */
        int Task_ID = 0;
        int ID = 0;

        public wlb_Enemy(int task_ID, int id) {
            Task_ID = task_ID;
            ID = id;
        }
    }

    /**
     * wlb地图
     */
    public class wlb_Map {

        /**
         * ID is the V_Task position and Id the condition number.
         */
        int ID = 0;
        int Id = 0;

        public wlb_Map(int task_ID, int id) {
            ID = task_ID;
            Id = id;
        }
    }

    /**
     * wlb故事
     */
    public class wlb_story {

        /**
         * ID is the V_Task position and Id the condition number.
         */
        int ID = 0;
        int Id = 0;

        public wlb_story(int task_ID, int id) {
            ID = task_ID;
            Id = id;
        }
    }

    /**
     * 任务兑换
     */
    public class TaskPay {

        /**
         * V_Task position of a task awaiting turn-in.
         */
        int ID = 0;

        public TaskPay(int id) {
            ID = id;
        }
    }

    /**
     * 任务兑换
     */
    public class TaskPay_NPC {

        int ID = 0;

        public TaskPay_NPC(int id) {
            ID = id;
        }
    }

    /**
     * 任务限制
     */
    public class Restrict {

        /**
         * Definition id of a task that can be accepted, read back by getRestrict_ID.
         */
        int ID = 0;

        public Restrict(int task_ID) {
            ID = task_ID;
        }
    }

    /**
     * 任务地图
     */
    public class A_Map {

        /**
         * Position in V_Restrict, kept in step by shiftA_ID.
         */
        int ID = 0;

        public A_Map(int task_ID) {
            ID = task_ID;
        }
    }

    /**
     * 任务道具
     */
    public class A_Prop {

        int ID = 0;

        public A_Prop(int V_Restrict) {
            ID = V_Restrict;
        }
    }

    /**
     * 任务杀敌
     */
    public class A_Enemy {

        int ID = 0;

        public A_Enemy(int V_Restrict) {
            ID = V_Restrict;
        }
    }

    /**
     * 任务故事
     */
    public class A_story {

        int ID = 0;

        public A_story(int V_Restrict) {
            ID = V_Restrict;
        }
    }

    /**
     * 任务Dalog
     */
    public class A_Dalog {

        /**
         * Position in V_Restrict; EM_Actor_ID is the spawned marker actor's index in Game.act.
         */
        int ID = 0;
        int EM_Actor_ID = 0;

        public A_Dalog(int V_Restrict, int EM_ID) {
            ID = V_Restrict;
            EM_Actor_ID = EM_ID;
        }
    }
}
