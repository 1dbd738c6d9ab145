/*
 * One image slot in ActorData.ActImg: its image number, the loaded image, and the list of
 * animation ids that use it. removeActorImage takes out one matching id; when a single id is
 * listed and it matches, the list is emptied and the image reference is released so Anim can load
 * it again later.
 */
package main;

import android.api.lcdui.Image;

import java.util.Vector;

public class ActorImage {
	/**
	 * Each ActorImage keeps its own id list.
	 */
	Vector<Actor_ID> V_Actor_ID = new Vector<Actor_ID>(1,1);
	int img_ID; // 图象编号
	Image img_Actor; // 图片  	
	   
  	public ActorImage(int ID,int Img_ID) {
 		
 		img_ID = Img_ID;
 		
	}
   	 /**
  	 * 功能：移除动画图象
  	 */
  	public void removeActorImage(int Anim_ID){
  		// With several users, only the first matching id is removed and the image stays loaded.
  		if(getActor_IDMax()>1){
  			
  		for(int ID=0;ID<getActor_IDMax();ID++)
  		{
  			if(getActor_ID(ID).Actor_ID==Anim_ID){
  				removeActor_ID(ID);
  				return;
  			}	
  		}
  		
  	}else{
  		if(getActor_ID(0).Actor_ID==Anim_ID){
 
  				removeActor_ID();
  				img_Actor=null;
  				return;
  		}
  	}
  }
  	public void removeActor_ID(){
 
  		V_Actor_ID.removeAllElements();
 
  	
  	}
  	public void removeActor_ID(int V_Actor_ID_ID){
  		V_Actor_ID.removeElementAt(V_Actor_ID_ID);

  	}
  	public void addActor_ID(int ID){
  		// The inner Actor_ID is built on the shared ActorData.ActImgTemp as its outer instance,
  		// not on this object.
  		Actor_ID temp = ActorData.ActImgTemp.new Actor_ID(ID);
  		V_Actor_ID.addElement(temp);
  	}
  	public Actor_ID getActor_ID(int V_Actor_ID_ID){
  		return V_Actor_ID.elementAt(V_Actor_ID_ID);
  	}
  	public int getActor_IDMax(){
  	return V_Actor_ID.size();
  	}
  	 public class Actor_ID{
  		 int Actor_ID=0;
	 	 public Actor_ID(int ID)
	 	 {
	 		 Actor_ID=ID;  

	 	 }	
  	}
	}
