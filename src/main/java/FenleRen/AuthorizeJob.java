package FenleRen;

import android.content.Context;

import com.baidu.music.interfaces.OAuthInterface;
import com.baidu.music.manager.Job;
import com.baidu.music.model.OAuthException;

/*
 * authorize job
 */
final class AuthorizeJob extends Job{
	
	/**
	 * request context
	 */
	private final Context context;
	
	/**
	 * error code
	 */
	private int errorCode = 0;
	
	/**
	 * The app key which will be used
	 */
	private final String appKey;
	
	/**
	 * The app secret which will be used
	 */
	private final String appSecret;
	
	/**
	 * auth code
	 */
	private final String authCode;
	
	/**
	 * listener
	 */
	private final OAuthInterface.onAuthorizeFinishListener listener;
	
	/**
	 * constructor
	 * @param context
	 * @param appKey
	 * @param appSecret
	 * @param authCode
	 * @param listener
	 */
	AuthorizeJob(Context context, String appKey, String appSecret, 
			String authCode, OAuthInterface.onAuthorizeFinishListener listener){
		
		this.context = context;
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.authCode = authCode;
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		
		try {
			OAuthHelper.requestClientCredentialsToken(context,appKey,
					appSecret,authCode);
		} catch (OAuthException e) {
			errorCode = e.getErrorCode();
		}
	}
	
	@Override
	protected final void onPostRun(){
		if(listener != null){
			listener.onAuthorizeFinish(errorCode);
		}
	}
}
