/*
 * Keeps an app-wide list of open activities so they can be closed one by one or all at once; each
 * removal also finishes that activity. The list exists only after onCreate.
 */
package com.ralvevik.mi;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
  String TAG="MyApplication";
  List<Activity> activityList;

  @Override
  public void onCreate() {
    super.onCreate();
    activityList = new ArrayList<>();
  }

  //添加Activity
  public void AddActivity(Activity activity){
    if(!activityList.contains(activity)){
      activityList.add(activity);
    }
  }

  //移除Activity
  public void RemoveActivity(Activity activity){
    if(activityList.contains(activity)){
      activityList.remove(activity);
      // An activity that is not in the list is neither removed nor finished.
      activity.finish();
    }
  }

  //移除所有Activity
  public void RemoveAllActivity(){
    // 遍历副本，避免遍历时修改列表
    for (Activity a: new ArrayList<>(activityList)) {
      activityList.remove(a);
      a.finish();
    }
  }
}
