/*
 * Holds one short-lived effect whose type picks its behavior: types 0, 3 and 4 draw a sprite at a
 * fixed point, type 1 draws it at the Monk's position, and type 2 draws rising "+gain" text. Each
 * logicUpdate advances it and, once finished, asks the GameEngine to remove it.
 */
package com.talriro.androidmonk;

import javax.microedition.lcdui.Graphics;

public class specialEffect {
	public specialEffect(int gain, int x, int y, GameEngine game,int type2) {
		
		this.game = game;
		posX = x;
		posY = y;
		this.obj=obj;
		type = type2;
		bonusValue =gain;
	}

	
	public specialEffect(SpriteObject obj2, int x, int y, GameEngine game,int type2) {
		
       this.game = game;
		posX = x;
		posY = y;
		obj=obj2;
		type = type2;
		
	}
	
	public void doDraw(Graphics g){
		if (type ==0 || type==3 || type ==4 )
	        obj.draw(g , posX,posY);
		else if (type ==1)
		{
		   // Monk coordinates are shifted right by 8 before drawing, and the camera offset is
		   // subtracted from y.
		   obj.draw(g , Monk.posX>>8,(Monk.posY>>8)-game.mCameraY);
		}else if (type==2)
		{
		  game.drawText(g, "+" +bonusValue ,posX,posY,0, 1);
		}

	}
	int displayTimer = 0;
	public void logicUpdate(int dt){
		
		
		if (type ==0 || type ==1 || type ==4)
		{

		   obj.logicUpdate(dt);
		  if(type == 0 && !playedDestructionSound)
		  {
		    if(game.playerHavingPowerUp())
                {
		      playedDestructionSound = true;
		    if (!Game.REMOVE_SFX_SOUNDS && Game.USE_DESTRUCTION_SOUND) Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_BOMB,1);
		    }else
		    {
		      playedDestructionSound = true;
                if (!Game.REMOVE_SFX_SOUNDS && Game.USE_DESTRUCTION_SOUND) Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_BOMB,1);
		    }
		  }
        // At animation end, type 1 raises the power-up flag and type 4 spawns the scroll power-up;
        // the frame is reset before removal.
        if (obj.isFinishedAnimation()){

          if(type ==1)
          GameEngine.activatePowerUp = true;
          if(type ==4)
            game.generate8ScrollsCollectedPowerUp();
           obj.setAnimationFrame(0);
            
			game.removeSpecialObject(this);

	        
		   }
		}else if(type ==2 ){
		   // bonus text rises to mid-screen and is removed after 500 ms
		   if (posY>(GameEngine.mViewPortHeight>>1))
		   posY -=dt/6;
		   displayTimer +=dt;
		   if (displayTimer>500)
			game.removeSpecialObject(this);

		}else if(type ==3 ){
        	obj.logicUpdate(dt);
        	
        	   // Type 3 raises the power-up flag on its first update, not at animation end.
        	   if (!powerUpActivationRaised )
				{
                    powerUpActivationRaised=true;
                    GameEngine.activatePowerUp = true;
				}
        	if (obj.isFinishedAnimation())
        	{
        		
        	    obj.setAnimationFrame(0);
        	    game.removeSpecialObject(this);
        	}
	        
	     }
		

		
		
	}
     boolean powerUpActivationRaised;
	int posX,posY,type,bonusValue;
	GameEngine game;
	SpriteObject obj;
	boolean playedDestructionSound;

}
