/*
 * Receives speech recognition callbacks on behalf of a VoiceManager and routes them. The statuses
 * logged as recording, speech start and speech end are forwarded to the manager's
 * mSceneSearchVoiceStatusChangeListener when one is set. The finish status copies the result list
 * into mResultList and parses the first result's JSON. For the music domain it then dispatches on
 * the intent to checkOutCommand or voiceSearch. Errors are forwarded and clear asrWorking, and a
 * finished recognition with a list result clears it as well.
 */
package com.baidu.music.onlinedata;

import FenleRen.LogUtil;

import com.baidu.voicerecognition.android.VoiceRecognitionClient;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VoiceStatusChangeListener implements VoiceRecognitionClient.VoiceClientStatusChangeListener {

	/**
	 * Set only when recording starts with a scene listener present, so the duration logged at
	 * finish may come from an earlier recording, or from 0 if none was recorded.
	 */
	private long beginTime;
	private long endTime;
	final VoiceManager voiceManager;
	
	VoiceStatusChangeListener(VoiceManager manager) {
		voiceManager = manager;
	}
	
	@Override
	public void onClientStatusChange(int status, Object obj) {
		switch ( status ) {
		case 0:
			if(voiceManager.mSceneSearchVoiceStatusChangeListener != null){
				beginTime = System.currentTimeMillis();
				LogUtil.info(voiceManager.tag,"state_recording...beginTime:" + beginTime);
				voiceManager.mSceneSearchVoiceStatusChangeListener.recording();
			}
		
			break;
		case 5:
			endTime = System.currentTimeMillis();
			LogUtil.info(voiceManager.tag,"state_finish...endTime:" + endTime);
			LogUtil.info(voiceManager.tag,"endTime - beginTime = : " + (endTime - beginTime) );
			// A null or non-List result leaves mResultList and asrWorking unchanged.
			if(obj!=null&&obj instanceof List<?>){
				LogUtil.debug(voiceManager.tag,"mResultList : " + voiceManager.mResultList);
				// Cleared first, so mResultList holds only the latest recognition rather than
				// accumulating results.
				voiceManager.mResultList.clear();
				voiceManager.mResultList.addAll((List)obj);
				List<?> m = (List<?>)obj;
				String temp_str;
				if(m.size() > 0 ) {
					temp_str = m.get( 0 ) . toString();
					LogUtil.info(voiceManager.tag,"temp_str : " + temp_str);
					try {
						// The JSON is parsed twice, because result.json_res is itself a JSON
						// string; a missing key throws JSONException, which is printed, after
						// which asrWorking is still cleared below.
						JSONObject json = new JSONObject(temp_str );
						String json_res = json.getJSONObject("result").optString("json_res");
						
						json = new JSONObject(json_res);
						JSONObject semanticForm = json.getJSONObject("merged_res").getJSONObject("semantic_form" );
						
						JSONArray jArray = semanticForm.getJSONArray("results") ;
						json = jArray.getJSONObject(0);
						String domain = json.optString("domain");
						// 非音乐领域的识别结果直接结束处理
						if(domain==null||!domain.equals("music")){
							voiceManager.asrWorking = false;
							break;
						}
							
						String raw_text = semanticForm.optString("raw_text");
						String intent = json.optString("intent");
						JSONObject objJSONObject = json.getJSONObject("object");
						
						// music_search and music_play both go to voiceSearch with the object and
						// the raw text; any other intent does nothing.
						if("music_setting".equals(intent) ){
							voiceManager.checkOutCommand();
						}else if("music_search".equals(intent)){
							voiceManager.voiceSearch(objJSONObject, raw_text);
						}else if("music_play".equals(intent)){
							voiceManager.voiceSearch(objJSONObject, raw_text);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				voiceManager.asrWorking = false;
			}
			break;
		case 2:
			if(voiceManager.mSceneSearchVoiceStatusChangeListener != null){
				LogUtil.info(voiceManager.tag,"state_speech_start...");
				voiceManager.mSceneSearchVoiceStatusChangeListener.speechStart();
			}
			
			break;
		case 4:
			if(voiceManager.mSceneSearchVoiceStatusChangeListener != null){
				LogUtil.info(voiceManager.tag,"state_speech_end...");
				voiceManager.mSceneSearchVoiceStatusChangeListener.speechEnd();
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int errorType, int errorCode) {
		LogUtil.info(voiceManager.tag,"state_error...errorType:" + errorType + "errorCode:" + errorCode);
		if(voiceManager.mSceneSearchVoiceStatusChangeListener != null){
			voiceManager.mSceneSearchVoiceStatusChangeListener.onError(errorType, errorCode);
		}
		// Cleared whether or not a scene listener is set.
		voiceManager.asrWorking = false;
	}

	@Override
	public void onNetworkStatusChange(int status, Object obj) {
		LogUtil.info(voiceManager.tag,"state_new_work_change...status:"+status);
		if(voiceManager.mSceneSearchVoiceStatusChangeListener != null){
			voiceManager.mSceneSearchVoiceStatusChangeListener.onNetworkStatusChange(status,obj);
			
		}
	}
	
}
