/*
 * Connects a Cocos2d-x game to the Egame payment SDK. Native code calls the static Pay and
 * quitGame methods, which post messages to static handlers. The payment handler turns the numeric
 * id into a tool alias, starts an SDK payment and reports the result through the native BuySccess
 * or BuyFailed. onCreate must run first, because it stores the activity and initialises the SDK
 * that the handlers use.
 */
package com.qy.zombie;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.paysdk.EgameExitListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import java.util.HashMap;
import java.util.Map;

public class zombie extends Cocos2dxActivity{

	public native static void BuySccess();
	
	public native static void BuyFailed();
	
	 /**
	  * Holds the id of the latest payment request and is overwritten by each handled message.
	  */
	 public static int PayIndex;
	
      
	  /**
	   * Stays null until onCreate runs, and the handlers and moreGame pass it to the SDK.
	   */
	  static Activity activity;
	  
	  static {
        System.loadLibrary("game");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        activity = this;
        EgamePay.init(activity);
    }

    /**
     * Uses an RGB565 colour buffer with a 16-bit depth buffer and an 8-bit stencil buffer.
     */
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // 去除透明
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        
        return glSurfaceView;
    }
    
    /**
     * Only msg.what is read by the handler; the "quit" object is ignored.
     */
    public static void Pay(int _id){
    	Message msg = new Message();
    	msg.what = _id;
    	msg.obj = "quit";
        Payhandler.sendMessage(msg); 
    } 
 
   
    
    
    static Handler Payhandler = new Handler(){
        public void handleMessage(Message msg) {
        	
        	PayIndex = msg.what;
        	 String toolsAlias = "";
        	 
        	// For example, id 30 gives "TOOL8". Any id not listed keeps the empty alias, and pay
        	// is still called with it.
        	switch(PayIndex){
	    	case 3:
	   		 	toolsAlias = "TOOL3";
	   		 break;
	    	case 4:
	    		toolsAlias = "TOOL2";
	    		break;
	    	case 5:
	    		 toolsAlias = "TOOL1";
	    			break;	    	
	    	case 8:
	    		 	toolsAlias = "TOOL6";
	    		 break;
   	    	case 9:
   	    		toolsAlias = "TOOL5";
   	    		break;
   	    	case 10:
   	    		 toolsAlias = "TOOL4";
   	    			break;
   	    			
   	    	case 30:
		 	    toolsAlias = "TOOL8";
		 	break;
	    	case 35:
	    		toolsAlias = "TOOL7";
	    		break;
	    	case 40:
	    		 toolsAlias = "TOOL9";
	    			break;
   	    			
		 	case 70:
	    		 toolsAlias = "TOOL10";
	    		 
	    			break;
        	}
        	
        Map<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", toolsAlias);
		//支付点的优先展示形式
		payParams.put("priority", "sms");
		// Failure and cancel both report BuyFailed, so native code cannot tell them apart.
		EgamePay.pay(activity, payParams, new EgamePayListener() {
			public void paySuccess(Map<String, String> payInfo) {
				BuySccess();
			}
			
			public void payFailed(Map<String, String> payInfo, int error_code) {
				BuyFailed();
			}
			
			public void payCancel(Map<String, String> payInfo) {
				BuyFailed();				
			}
		});
        } 
       }; 
    
    
    
    public static void quitGame(){
        quitHandler.sendMessage(new Message());
    }
    
    
    
    
    static Handler quitHandler = new Handler(){
        public void handleMessage(Message msg) {
        	EgamePay.exit(activity,  new EgameExitListener() {
				
				@Override
				public void exit() {
					// The process ends only if the exit is confirmed; cancel leaves the game
					// running.
					activity.finish();
					System.exit(0);			        
					
				}
				
				@Override
				public void cancel() {
					
				}
			});
        } 
    };
    
  
    /**
     * Returns a fixed value that does not depend on any state.
     */
    public static  boolean getmoregameB(){
    	return true;
    }
    
    public static  boolean getLogo(){
    	return false;
    }
    
    public static  boolean getPause(){
    	return false;
    }
    
    /**
     * Does nothing.
     */
    public static void  gamePause(){
    }
    
   
    public static void moreGame(){
    	EgamePay.moreGame(activity);
    }
    
    
    
}
