package com.talriro.androidmonk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.microedition.lcdui.Graphics;

/**
 * Runs the menu flow of a FlowHandler from a flow resource: the start node, branch nodes, which
 * state belongs to which group, the menus and their items, soft-key commands and the moves on
 * events. It loads and unloads state groups (one loading step a frame, the first at once, with the
 * loading screen), builds each state's menu through the handler, keeps the history for "back"
 * and hands frames, drawing and input to the handler.
 * <p>
 * The resource is text, one statement a line ("#" starts a comment):
 * <pre>
 * start  node
 * group  g state...
 * branch b node-if-true node-if-false
 * menu   state
 * item   state id plain text action | state id switch text off-text on-text action
 *        | state id slider text min max action
 * softkey state softkey position
 * key    state softkey action
 * on     state|* code node
 * </pre>
 * A node is a state (0 to 43), a branch (44 to 64) or "back"; an action is "event id" or
 * "goto node". A "softkey" line gives the state's menu a soft key of its own, shown at the
 * position (0 left, 1 right) while the state runs; a positive one chooses the selected item.
 * A soft-key command acts by the state's "key" line, or else goes to the menu.
 */
public class FlowProcessor {

    private static final int BACK = -100;
    private static final int NO_STATE = -1;

    /** An item of a menu in the flow. */
    private static class Item {
        int mId;
        String mKind;
        int[] mTexts;
        int mMin;
        int mMax;
        Action mAction;
    }

    /** What an item or a soft key does: fire an event or go to a node. */
    private static class Action {
        boolean mEvent;
        int mValue;
    }

    private final FlowHandler mHandler;

    private int mStart;
    private final Map<Integer, Integer> mGroups = new HashMap<Integer, Integer>();
    private final Map<Integer, int[]> mBranches = new HashMap<Integer, int[]>();
    private final Map<Integer, List<Item>> mMenus = new HashMap<Integer, List<Item>>();
    /** Per menu, its own soft keys: {soft key, position}. */
    private final Map<Integer, List<int[]>> mMenuSoftkeys = new HashMap<Integer, List<int[]>>();
    private final Map<String, Action> mKeys = new HashMap<String, Action>();
    private final Map<String, Integer> mMoves = new HashMap<String, Integer>();

    private int mState = NO_STATE;
    private MenuObject mMenu;
    private final List<Integer> mHistory = new ArrayList<Integer>();
    private final Set<Integer> mLoadedGroups = new HashSet<Integer>();

    /** The steps of the loading phase running now ({0, group, step} or {1, state, step}). */
    private List<int[]> mLoadingSteps;
    private int mLoadingDone;
    private int mLoadingTarget;
    private boolean mLoadingBack;

    private int mPreviousState = NO_STATE;
    private int mTransitionTime;

    public FlowProcessor(int resourceId, FlowHandler handler) {
        mHandler = handler;
        parse(readText(resourceId));
    }

    private static String readText(int resourceId) {
        try {
            return new String(Toolkit.readAll(Toolkit.getResourceStream(resourceId)), "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("flow resource " + resourceId + " unreadable", e);
        }
    }

    private void parse(String text) {
        for (String line : text.split("\n")) {
            int comment = line.indexOf('#');
            if (comment != -1) {
                line = line.substring(0, comment);
            }
            String[] f = line.trim().split("\\s+");
            String what = f[0];
            if (what.equals("start")) {
                mStart = node(f[1]);
            } else if (what.equals("group")) {
                for (int i = 2; i < f.length; i++) {
                    mGroups.put(Integer.parseInt(f[i]), Integer.parseInt(f[1]));
                }
            } else if (what.equals("branch")) {
                mBranches.put(Integer.parseInt(f[1]), new int[] {node(f[2]), node(f[3])});
            } else if (what.equals("menu")) {
                mMenus.put(Integer.parseInt(f[1]), new ArrayList<Item>());
                mMenuSoftkeys.put(Integer.parseInt(f[1]), new ArrayList<int[]>());
            } else if (what.equals("item")) {
                Item item = new Item();
                item.mId = Integer.parseInt(f[2]);
                item.mKind = f[3];
                int textCount = item.mKind.equals("switch") ? 3 : 1;
                item.mTexts = new int[textCount];
                for (int i = 0; i < textCount; i++) {
                    item.mTexts[i] = Integer.parseInt(f[4 + i]);
                }
                int next = 4 + textCount;
                if (item.mKind.equals("slider")) {
                    item.mMin = Integer.parseInt(f[next++]);
                    item.mMax = Integer.parseInt(f[next++]);
                }
                item.mAction = action(f[next], f[next + 1]);
                mMenus.get(Integer.parseInt(f[1])).add(item);
            } else if (what.equals("softkey")) {
                mMenuSoftkeys.get(Integer.parseInt(f[1])).add(
                        new int[] {Integer.parseInt(f[2]), Integer.parseInt(f[3])});
            } else if (what.equals("key")) {
                mKeys.put(f[1] + " " + f[2], action(f[3], f[4]));
            } else if (what.equals("on")) {
                mMoves.put(f[1] + " " + f[2], node(f[3]));
            }
        }
    }

    private static int node(String field) {
        return field.equals("back") ? BACK : Integer.parseInt(field);
    }

    private static Action action(String kind, String value) {
        Action action = new Action();
        action.mEvent = kind.equals("event");
        action.mValue = action.mEvent ? Integer.parseInt(value) : node(value);
        return action;
    }

    /** 0 to 100 while the first state is being loaded, -1 once it is entered. */
    public int getLoadingPercentage() {
        if (mState != NO_STATE) {
            return -1;
        }
        if (mLoadingSteps == null) {
            return 0;
        }
        return 100 * mLoadingDone / mLoadingSteps.size();
    }

    /** One frame: a loading step, or the state's frame and the moves it asks for. */
    public void logicUpdate(int deltaTime) {
        if (mLoadingSteps != null) {
            loadNextStep();
            return;
        }
        if (mState == NO_STATE) {
            go(mStart);
            return;
        }
        mTransitionTime += deltaTime;
        int state = mState;
        int result = mHandler.logicUpdate(state, deltaTime);
        if (result != -1) {
            if (result >= 0) {
                mHandler.eventOccurred(state, result);
            }
            Integer node = move(state, result);
            if (node != null) {
                go(node);
                return;
            }
        }
        if (mMenu != null && mState == state) {
            int[] chosen = mMenu.logicUpdate(deltaTime);
            if (chosen != null) {
                menuResult(chosen);
            }
        }
    }

    /** A menu's answer: {0, soft key} for a soft key, {1, item id, item event} for an item. */
    private void menuResult(int[] chosen) {
        if (chosen[0] == 0) {
            Action action = mKeys.get(mState + " " + chosen[1]);
            if (action != null) {
                perform(action);
            }
            return;
        }
        for (Item item : mMenus.get(mState)) {
            if (item.mId == chosen[1]) {
                perform(item.mAction);
                return;
            }
        }
        // an item the handler built itself fires the event it gave the item
        if (chosen[2] >= 0) {
            fire(chosen[2]);
        }
    }

    private void perform(Action action) {
        if (action.mEvent) {
            fire(action.mValue);
        } else {
            go(action.mValue);
        }
    }

    private void fire(int event) {
        int state = mState;
        mHandler.eventOccurred(state, event);
        Integer node = move(state, event);
        if (node != null) {
            go(node);
        }
    }

    /** The node the state moves to on the code: its own line, else the line for every state. */
    private Integer move(int state, int code) {
        Integer node = mMoves.get(state + " " + code);
        if (node == null && code >= 0) {
            node = mMoves.get("* " + code);
            if (node != null && node.intValue() == state) {
                node = null;
            }
        }
        return node;
    }

    /** Moves to the node, loading what the target state needs first. */
    private void go(int node) {
        while (mBranches.containsKey(node)) {
            int[] targets = mBranches.get(node);
            node = mHandler.evaluateBranchCondition(node) ? targets[0] : targets[1];
        }
        boolean back = (node == BACK);
        int target = node;
        if (back) {
            if (mHistory.isEmpty()) {
                return;
            }
            target = mHistory.remove(mHistory.size() - 1);
        }
        if (mState != NO_STATE) {
            mHandler.unloadState(mState, back ? 1 : 0);
        }
        Integer group = mGroups.get(target);
        List<int[]> steps = new ArrayList<int[]>();
        for (Integer loaded : new ArrayList<Integer>(mLoadedGroups)) {
            if (!loaded.equals(group) && !mHandler.isChildGroup(group, loaded)
                    && !mHandler.isChildGroup(loaded, group)) {
                mHandler.unloadStateGroup(loaded, mState);
                mLoadedGroups.remove(loaded);
            }
        }
        if (!mLoadedGroups.contains(group)) {
            int count = mHandler.getStateGroupLoadingCount(group);
            for (int i = 0; i < count; i++) {
                steps.add(new int[] {0, group, i});
            }
            mLoadedGroups.add(group);
        }
        int count = mHandler.getStateLoadingCount(target);
        for (int i = 0; i < count; i++) {
            steps.add(new int[] {1, target, i});
        }
        if (steps.isEmpty()) {
            enter(target, back);
        } else {
            mLoadingSteps = steps;
            mLoadingDone = 0;
            mLoadingTarget = target;
            mLoadingBack = back;
            mHandler.setLoading(target, true);
            // the first step runs at once, so the loading screen never shows before it
            loadNextStep();
        }
    }

    private void loadNextStep() {
        int[] step = mLoadingSteps.get(mLoadingDone);
        if (step[0] == 0) {
            mHandler.loadStateGroup(step[1], step[2]);
        } else {
            mHandler.loadState(step[1], step[2]);
        }
        mLoadingDone++;
        if (mLoadingDone == mLoadingSteps.size()) {
            mLoadingSteps = null;
            mHandler.setLoading(mLoadingTarget, false);
            enter(mLoadingTarget, mLoadingBack);
        }
    }

    /**
     * Builds the target's menu, switches to it (the handler may clear the soft keys there), shows
     * the menu's own soft keys and keeps the state left in the history.
     */
    private void enter(int target, boolean back) {
        MenuObject menu = null;
        if (mMenus.containsKey(target) && mHandler.isMenuNeeded(target)) {
            menu = new MenuObject();
            buildMenu(target, menu);
        }
        mHandler.switchState(mState, target, menu);
        if (menu != null) {
            menu.setVisible();
        }
        if (!back && mState != NO_STATE && mHandler.shouldStoreStateToHistory(mState)) {
            mHistory.add(mState);
        }
        int index = mHistory.indexOf(target);
        if (!back && index != -1) {
            mHistory.subList(index, mHistory.size()).clear();
        }
        mPreviousState = mState;
        mState = target;
        mMenu = menu;
        mTransitionTime = 0;
    }

    private void buildMenu(int state, MenuObject menu) {
        List<Item> items = mMenus.get(state);
        mHandler.menuSetScreen(state, menu, 0, items.size(), 0);
        mHandler.menuSetStyle(state, menu, 0);
        for (Item item : items) {
            String text = mHandler.processText(state, item.mTexts[0], item.mId);
            if (item.mKind.equals("switch")) {
                String[] options = {mHandler.processText(state, item.mTexts[1], item.mId),
                        mHandler.processText(state, item.mTexts[2], item.mId)};
                mHandler.menuSetSwitchItem(state, menu, item.mId, text, null, null, options,
                        null, null, 0);
            } else if (item.mKind.equals("slider")) {
                mHandler.menuSetSliderItem(state, menu, item.mId, text, null, null, item.mMin,
                        item.mMin, item.mMax);
            } else {
                mHandler.menuSetItem(state, menu, item.mId, 0, text, null, null,
                        item.mAction.mEvent ? item.mAction.mValue : -1);
            }
        }
        for (int[] softkey : mMenuSoftkeys.get(state)) {
            mHandler.menuSetSoftkey(state, menu, softkey[0], softkey[1]);
        }
        mHandler.menuSetSize(state, menu);
        mHandler.processMenu(state, menu, 1);
        mHandler.processMenu(state, menu, 2);
    }

    public void doDraw(Graphics g) {
        if (mLoadingSteps != null) {
            mHandler.drawLoadingScreen(g, 100 * mLoadingDone / mLoadingSteps.size());
            return;
        }
        if (mState == NO_STATE) {
            return;
        }
        mHandler.doDraw(mState, g);
        if (mMenu != null) {
            mHandler.drawMenu(mState, g, mMenu);
        }
    }

    /** Draws the transition into the state while it lasts. */
    public void doPostDraw(Graphics g) {
        if (mLoadingSteps != null || mState == NO_STATE) {
            return;
        }
        int duration = mHandler.getStateTransitionDuration(0, mPreviousState, mState);
        if (mTransitionTime < duration) {
            mHandler.drawPostStateTransition(0, mPreviousState, mState, mTransitionTime, g, mMenu);
        }
    }

    /**
     * type 0: pressed, 1: released, 3: a soft key command (keyCode is the soft key). The menu
     * moves its selection first, so the handler sees the new one. A soft key command acts by the
     * state's "key" line, or else goes to the menu (whose own soft keys it may be).
     */
    public void keyEventOccurred(int keyCode, int type) {
        if (mLoadingSteps != null || mState == NO_STATE) {
            return;
        }
        int state = mState;
        if (mMenu != null && (type == 0 || type == 1)) {
            mMenu.keyEventOccurred(keyCode, type);
        }
        mHandler.keyEventOccurred(state, keyCode, type);
        if (type == 3 && mState == state) {
            Action action = mKeys.get(state + " " + keyCode);
            if (action != null) {
                perform(action);
            } else if (mMenu != null) {
                mMenu.keyEventOccurred(keyCode, type);
            }
        }
    }

    public void keyEventOccurred(int type, int keyCode, int unicode, char[] unicodeData) {
        if (mLoadingSteps == null && mState != NO_STATE) {
            mHandler.keyEventOccurred(mState, keyCode, type, unicode, unicodeData);
        }
    }

    /** As with keys, the menu moves its selection first, so the handler sees the new one. */
    public void pointerEventOccurred(int type, int x, int y) {
        if (mLoadingSteps != null || mState == NO_STATE) {
            return;
        }
        if (mMenu != null) {
            mMenu.pointerEventOccurred(x, y, type);
        }
        mHandler.pointerEventOccurred(mState, x, y, type);
    }

    public void touchEventOccurred(int[][] touchStates, int[] positions) {
        if (mLoadingSteps == null && mState != NO_STATE) {
            mHandler.touchEventOccurred(mState, touchStates, positions);
        }
    }

    public void controllerEventOccurred(int eventType, int pressedButtons, int ppx, int ppy, int id) {
        mHandler.controllerEventOccurred(id, eventType, pressedButtons, ppx, ppy, 0);
    }

    public void pause() {
        mHandler.pauseGame();
    }

    public void licenseManagerActivated() {
        mHandler.licenseManagerActivated();
    }

    /** Builds the current menu again, in the language now chosen, keeping its selection. */
    public void languageChanged() {
        if (mMenu != null) {
            int selected = mMenu.getSelectedItem();
            buildMenu(mState, mMenu);
            mMenu.setSelectedItem(selected);
        }
    }
}
