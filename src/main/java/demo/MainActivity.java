package demo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

//游戏主界面: the LayaAir engine's view is not part of this shell
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the ad calls below, which show on this activity and use its UI thread.
        AdSdkUtil.mainActivity = this;
        AdSdkUtil.printStatusMsg("MainActivity onCreate");
        // Preloads the rewarded video, then loads the interstitial that shows once loaded.
        RewardVideoAd.Instance().loadRewardAd();
        SystemInsert.Instance().init();
    }
}
