package com.dravevel.android.emergency.more.team;

/**
 * 应急队伍
 */
public class WSTeamActivity extends TeamActivity {
}
