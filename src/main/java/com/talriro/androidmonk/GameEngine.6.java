package com.talriro.androidmonk;
import java.util.Vector;

public class GameEngine {
 
    public static Vector hurdleObjectVector = new Vector();
    public static Vector movingObjectVector = new Vector();
    public static Vector specialVector = new Vector();
    
    public static boolean mActiveRunningShoe;
    public static boolean mActiveSHEILD;
    public static boolean mActiveBigBird;
    public static boolean mActiveBomb;
    public static boolean mActiveSpiritual;
    public static boolean mActiveDragon;
    public static boolean mActiveSuperMonk;
    public static boolean mActiveRush;
    public static boolean mActiveVortex;

    public int mCameraY;
    public static boolean mActiveArcade;
    public static boolean mActiveConverter;
    public static boolean mActiveScrollAttractor;

    public static int mBackGndBlockWidth;
    public static int mActualLeftWallWidth;
    public static int mActualRightWallWidth;
    public static int mViewPortWidth;    

    /**
     * Indexes 0 and 1 are the left-wall frames, and 2 and 3 are the right-wall frames.
     */
    Animation[] mChameleon=new Animation[4];   
    
    /**
     * Index 0 is the left-wall sprout and 1 is the right-wall sprout.
     */
    Animation[] mAirSprout=new Animation[2];

    static Monk player;

    
    /**
     * Indexed [stage][pattern][slot]. generateNewElement reads at most 3 slots, and a slot value
     * of -1 ends the pattern early.
     */
    static public int mElementsPattern[][][];

  
    SpriteObject hudScroll;    
    	
    private int mMaxValue;

    SpriteObject resultAnm ;   
      
   public static int stage;
   public static  int distanceTravelled;
   boolean generateTransientPower;
   /**
    * Each row is {start distance, end distance, vertical gap}, and the end distance is exclusive.
    */
   public static int[][] mThemeDifficulty;

   
   private SpriteObject mHUDNumbers;

   
   public static SpriteObject mHUDHighLightNum[] = new SpriteObject[9];

    
    public static boolean dontDrawFire;
    public static boolean dontGenerateScrolls;

   
    public int[][] ObstaclesPattern ;
    
    int obstaclePatternCounter;
    int obstacleDirection;
    int powerUpIndex;
    
    public static int playerDamage;
    
    public int generateCounter;
    int[] powerUpAcheivedArray=new int[6];
    /**
     * -1 means no transient power-up is pending.
     */
    int transientID=-1;
    int normalPowerUpIndex=-1;
    int transientPowerUpIndex=-1;
    int powerUpAcheivedCount=0;
    int lastPowerUp=-1;
    Animation[] specialEffects=new Animation[60];
    
    SpriteObject leftBreakingObj=null;
    SpriteObject rightBreakingObj=null;
   

    public void freeResources() {
    

    	for(int index=0;index<hurdleObjectVector.size();index++){
    		GameObjects obj=(GameObjects)hurdleObjectVector.elementAt(index);     
    		
    		if(obj!=null){
        		
    			if(obj.obj!=null){
    				obj.obj.freeResources();
    				obj.obj=null;
    			}
    
        		
    			if(obj.obj2!=null){
    				obj.obj2.freeResources();
    				obj.obj2=null;
    			}
            	hurdleObjectVector.removeElement(obj);   
        	}       
    	}
    	
    	 //unloading vortex,big bird from dynamic array
        for(int index=0;index<movingObjectVector.size();index++){
        	
    		MovingObjects obj=(MovingObjects)movingObjectVector.elementAt(index);     
    		if(obj!=null){
                if(obj.obj1!=null){
                	obj.obj1.freeResources();
                	obj.obj1=null;
                }
                if(obj.obj2!=null){
                	obj.obj2.freeResources();
                	obj.obj2=null;
                }
                if(obj.obj3!=null){
                	obj.obj3.freeResources();
                	obj.obj3=null;
             	
                }
                
                for(int i=0;i<obj.frogSprite.length;i++){
                	if(obj.frogSprite[i]!=null){
                           obj.frogSprite[i].freeResources();
                           obj.frogSprite[i]=null;
                        
                	}
                }
                
                for(int i=0;i<obj.flockBirdSprite.length;i++){
                	if(obj.flockBirdSprite[i]!=null){
                           obj.flockBirdSprite[i].freeResources();
                           obj.flockBirdSprite[i]=null;
                        
                	}
                }
                
                for(int i=0;i<obj.vortexSprite.length;i++){
                	if(obj.vortexSprite[i]!=null){
                           obj.vortexSprite[i].freeResources();
                           obj.vortexSprite[i]=null;
                        
                	}
                }
                
                
                if(obj.tornadoSprite!=null){
                    obj.tornadoSprite.freeResources();
                    obj.tornadoSprite=null;
                	}
                
                if(obj.dragonSprite!=null){
                	obj.dragonSprite.freeResources();
                	obj.dragonSprite=null;
                	}
            
            	hurdleObjectVector.removeElement(obj); 
    		}
        }   
      
        
        resetCameraPosAndGameData();
        
        for(int index=0;index<specialEffects.length;index++){        
        	if(specialEffects!=null){        		
        		specialEffects[index]=null;
			}      
    	}
               
        unloadPowerUps();
        
        unLoadPowerUpSpecialEffects();    
        
        unLoadThemeSpecificObstacles();
        
        unLoadThemeSpecificSpecialEffects();
        
        
        unLoadCommonObstacles();
        
        unLoadCommonSpecialEffects();
        
        
        unLoadBackGrndLayers();
        
       
        unLoadBackGrndWalls();
        
        
        unLoadPanicEffects();
        
      
        
        player.freeResources();
        
        leftBreakingObj=null;
        
        rightBreakingObj=null;
        

        
        // resultAnm is released only under this flag. hudScroll below has no null check, so it
        // must be loaded when freeResources runs.
        if(Game.USE_RESULT_SCREEN_ANM)
        {
           resultAnm.freeResources();
           resultAnm= null;
        }
          
        hudScroll.freeResources();        
        hudScroll=null;
        
        for(int hudIndex=0;hudIndex<mHUDHighLightNum.length;hudIndex++){        	
            if(mHUDHighLightNum[hudIndex]!=null){
            	mHUDHighLightNum[hudIndex].freeResources();
            	mHUDHighLightNum[hudIndex]=null;
            }
        }                
               
        
        if(mHUDNumbers!=null){
        	mHUDNumbers.freeResources();
        	mHUDNumbers=null;
        }

    
        // Requested after every sprite reference has been dropped, so the released objects can be
        // collected.
        System.gc(); //issue call to garbage collector  
        Runtime.getRuntime().gc();

    }   
    
    
    /**
     * When a transient power-up is pending, the one named by transientID spawns at the camera y.
     * The flag and ID are always cleared afterwards, even if the ID matches no case.
     */
    public void generate8ScrollsCollectedPowerUp(){
    	
            int multiple_y=mCameraY;            
    	    if(generateTransientPower){
    	    	
    	    	generateTransientPower=false;
    	    	
    	    	switch(transientID){
    	    	
    	    	
    	    	 case 29:
                     initPowerUpBigBird(multiple_y);
    	    		 break;
    	    		 
    	    	 case 49:
    	    		 initPowerUpVortex(multiple_y);
	    		  break;
    	    		case 50:
    			 initPowerUpDragon(multiple_y);
    			 break;
    	    		 
    	    	 case 31:
                     initPowerUpBomb(multiple_y);
    	    		 break;
    	    		 
    	    	 case 48:
    	    		 initSpiritualMonk(multiple_y);
	    	    		 break;
    	    		 
    	    	 case 51:
                     initPowerUpSuperMonk(multiple_y);
    	    		 break;
    	    	}
    	    	
    	    	transientID=-1;
    	    }
    	    else
    	       generatePowerUp(multiple_y);
    }
    
    
    public void generateNewElement(){
    
    	// no new elements while a power-up is still active beyond its interval
    	if(mActiveSpiritual && Monk.spiritualTimer> 12000)
    		return;
    	
    	
    	if(mActiveBigBird && Monk.bigBirdTimer> 3500)
    		return;
    	
    	if(mActiveRunningShoe && Monk.runningShoeTimer> 1500)
    		return;
    	
    	
    	if(mActiveDragon && Monk.dragonTimer> 6000)
    		return;
    	
    	// Super monk is limited by a count rather than a timer. Generation is blocked while the
    	// count is above 1.
    	if(mActiveSuperMonk && Monk.superMonkCount>1)
    		return;
    	
    
    	if(mActiveBomb && Monk.bombTimer> 6000 )
    		return;
    	
    	if(mActiveRush && Monk.rushTimer> 1500)
    		return;
    	
    	
    	if(mActiveVortex && Monk.vortexTimer> 3000)
    		return;
    
    
    	
    	// stage must be a valid index into mElementsPattern.
    	int rand=rand(0,mElementsPattern[stage].length);
    	
    		int tempCount;

	    	 // Each element of the pattern takes its own y, so consecutive elements are spaced by
	    	 // the current gap.
	    	 for(tempCount=0;tempCount<3;tempCount++){	    		 
		    	int displacement=0;
		    	
		    	// The first row whose [start, end) range holds distanceTravelled supplies the gap.
		    	// Example: row {0, 500, 64} with distance 200 gives 64. With no matching row the
		    	// gap is 0, and elements stack at the same y.
		    	for(int index=0;index<mThemeDifficulty.length;index++){
		    		
		    		if(distanceTravelled>=mThemeDifficulty[index][0] && distanceTravelled<mThemeDifficulty[index][1])
		    		{
		    			displacement=mThemeDifficulty[index][2];
		    			break;
		    		}
		    	}   	
		    	// The position advances before the -1 end marker is checked. So mMaxValue also
		    	// moves up on the slot that ends a pattern.
		    	int y=generateposYRandomly(displacement);	    		
		    	
		    	if(mElementsPattern[stage][rand][tempCount]==-1)
		    		break;    		
		    	
				// The counter runs 1..30 and then wraps to 0. It is raised before the read, so
				// ObstaclesPattern[stage] needs at least 31 entries. Example: 30 becomes 31, which
				// resets it to 0.
				obstaclePatternCounter++;
	    		if(obstaclePatternCounter>30)
	    			obstaclePatternCounter=0;
	    	    	
	    			// 0 places the obstacle on the left wall. Any other value places it on the
	    			// right (see initAirSprout and initChameleon).
	    			obstacleDirection=ObstaclesPattern[stage][obstaclePatternCounter];
		    		
	    		// Codes not listed here spawn nothing, but generateCounter still counts them.
	    		switch(mElementsPattern[stage][rand][tempCount]){
	    		
	    		case 0:
	    		initHurdlesObstacles(false,y,0);
	    		break;
	    		
	    		case 1:
	    		initHurdlesObstacles(false,y,1);
	    		break;
	    		
	    		case 2:
	    		initHurdlesObstacles(false,y,2);
	    		break;
	    		
	    		case 5:
	    		initRollingVerticalElements(y,5);
	    		break;
	    		
	    		case 8:
	    		initSquirel(y);
	    		break;
	    		
	    		case 9:
	    		if(!Game.REMOVE_OBSTACLE_LANTERN)
	    			initSpring(y);
	    		else
	    			initHurdlesObstacles(false,y,0);
	    		break;
	    		
	    		case 10:
	    		initSpider(y);
	    		break;
	    		
	    		case 11:
	    		initFireSprout(y);
	    		break;
	    		
	    		case 12:
	    		initHurdlesObstacles(false,y,12);
	    		break;
	    		
	    		case 14:
	    		if(!dontGenerateScrolls)
	    			initScrolls(y,14,-1);
	    		else
	    			initCommonObstacle(false,y);
	    		break;
	    		
	    		case 16:
	    		if(!Game.REMOVE_FALLING_DEBRIS)
	    			initFallingDebris(y);
	    		else
	    			initCommonObstacle(false,y);
	    		break;
	    		
	    		case 17:
	    		initRollingVerticalElements(y,17);
	    		break;
	    		
	    		case 18:
	    		initEarthSpike(y);
	    		break;
	    		
	    		case 19:
	    		initHurdlesObstacles(false,y,19);
	    		break;
	    		
	    		case 20:
	    		initChinesePlant(y);
	    		break;
	    		
	    		case 21:
	    		initHurdlesObstacles(false,y,21);
	    		break;
	    		
	    		case 22:
	    		initAirSprout(y);
	    		break;
	    		
	    		case 23:
	    		if(!Game.REMOVE_THUNDER_EFFECT)
	    			initLightning(y);
	    		else
	    			initCommonObstacle(false,y);
	    		break;
	    		
	    		case 27:
	    		initRollingVerticalElements(y,27);
	    		break;
	    		
	    		case 28:
	    		initWaterSprout(y);
	    		break;
	    		
	    		case 32:
	    		initHurdlesObstacles(false,y,32);
	    		break;
	    		
	    		case 33:
	    		if(!Game.REMOVE_OBSTACLE_FIRE_BARREL)
	    			initRollingVerticalElements(y,33);
	    		else
	    			initHurdlesObstacles(false,y,0);
	    		break;
	    		
	    		case 36:
	    		// The moving object only appears when playerDamage is above 60 and fire drawing is
	    		// allowed. Otherwise hurdle 0 takes its place. The y value is not passed to it.
	    		if(playerDamage>60 && !dontDrawFire && !Game.REMOVE_OBSTACLE_PIRANHA)
	    			initMovingObjects(5);
	    		else
	    			initHurdlesObstacles(false,y,0);
	    		break;
	    		
	    		case 39:
	    		initChameleon(y);
	    		break;
	    		
	    		case 40:
	    		if(!Game.REMOVE_OBSTACLE_LANTERN)
	    			initChineseLatern(y);
	    		else
	    			initHurdlesObstacles(false,y,0);
	    		break;
	    		
	    		case 47:
	    		initHurdlesObstacles(false,y,47);
	    		break;
	    			
	    		}
	    		
	    		generateCounter++;
	    	 }
    }
    
    
    
    public void generateNormalPowerUps(int multiple_y){

		normalPowerUpIndex++;//update when normal powerup
	       
 	     // The index starts at -1 and is raised before use, so the first call uses entry 0. After
 	     // the last entry it wraps to 0.
 	     if(normalPowerUpIndex>=Tuner.powerUpNormalSequencePattern.length)
 	     	normalPowerUpIndex=0;//reset
 	     
 	   switch(Tuner.powerUpNormalSequencePattern[normalPowerUpIndex]){
 	   
 	   case 1:
 		  initPowerUpRunningShoe(multiple_y);
 		   
 		  break;
 		  
 	   case 2:
 		  initSHEILD(multiple_y);
 		   
 		   break;

 	   case 3:	
 		   // When a power-up is removed, another normal power-up is substituted, so this sequence
 		   // slot is never empty.
 		   if(Game.REMOVE_SCROLL_CONVERTER_POWERUP)
 			  initPowerUpRunningShoe(multiple_y);
 		   
 		   else
 		     initPowerUpConverter (multiple_y);

 			  break;



 	   case 4:
 		   if(Game.REMOVE_ARCANE_POWERUP)
 			initSHEILD(multiple_y);
 	    	 	   
 		  else 		   
 		  initPowerUpArcane (multiple_y);

 		   break;
 		   
 	   case 5:
 		  initPowerUpRush(multiple_y);
 		   
 		   break;
 	   }  
}
   
    
    public  void generatePowerUp(int multiple_y){

		 if(mActiveScrollAttractor)
	           Monk.scrollAttractorTimer=7001; 

       
    	if(Game.REMOVE_SECRET_POWERUPS)//if only normal powerups
			generateNormalPowerUps( multiple_y);
		
		else
		{
			powerUpIndex++;
	
	       	 if(powerUpIndex>=Tuner.powerUpSequencePattern.length)
	       	 	powerUpIndex=0;//reset		
	     
	       // An entry of 0 in powerUpSequencePattern means a normal power-up. Any other value
	       // means a transient one.
	       if(Tuner.powerUpSequencePattern[powerUpIndex]==0)
	       {
	    	   generateNormalPowerUps(multiple_y);
	    	   
	       }
	       
	       else
	       {
			if(Game.REMOVE_SECRET_POWERUPS)
			{
			}
		
	    	   transientPowerUpIndex++;
	    	   
	    	   if(transientPowerUpIndex>=Tuner.powerUpTransientSequencePattern.length)
	    		   transientPowerUpIndex=0;//reset		   
	    	   
	    	   // Until something has been achieved, a transient slot in the sequence yields a
	    	   // normal power-up instead.
	    	   if(powerUpAcheivedCount!=0)
		       {
	    		   generateTransientPowerUps(multiple_y,transientPowerUpIndex);
		       }    	   
	    	   else
	    		   generateNormalPowerUps(multiple_y);
		  } 
	   }
     }
    
    public void generateTransientPowerUps(int multiple_y, int loopIndex){

    	if(!Game.REMOVE_SECRET_POWERUPS)
    		{
	    	int scrollAchieve=1;    	   
	    	   
	   	   	// The loop ends only when an entry is found whose power-up slot in
	   	   	// powerUpAcheivedArray equals 1. The only caller here runs it only when
	   	   	// powerUpAcheivedCount is nonzero.
	   	   	while(true){// generate only those acheived
	   	   		
	   	   	   // Sequence values 0..5 index powerUpAcheivedArray, which has 6 slots.
	   	   	   for(int index=0;index<6;index++)
	   	   	   	 {
	   	   	   		 if(Tuner.powerUpTransientSequencePattern[transientPowerUpIndex]==index && powerUpAcheivedArray[index]==scrollAchieve)
	   	   	   		 {	
	   	   	   			 scrollAchieve=2;
	   	   	   			 break;
	   	   	   		 }
	   	   	   	 }
	   	   	   	 
	   	   	   	 
	   	   	   if(scrollAchieve==2)//an achieved element has been found
	   	   		   break;
	   	   	   else
	   	   	   {
	   	   		   transientPowerUpIndex++;//increment till an element found that has achieved
	   	   		   
	   	   		   if(transientPowerUpIndex>=Tuner.powerUpTransientSequencePattern.length)
	   	   			   transientPowerUpIndex=0;
	   	   		   
	   	   		   if(Tuner.powerUpTransientSequencePattern[transientPowerUpIndex]==lastPowerUp)
	   	   			transientPowerUpIndex++;
	   	   	    }
	   	   	      		 
	   	   	 }   	   	
	   	   	 
	   	   	
	   	lastPowerUp=transientPowerUpIndex;//to prevent repetition of same powerup
	   	 
			   switch(Tuner.powerUpTransientSequencePattern[transientPowerUpIndex])
		   	   	    {
		   	   	    
				    case 5:
				 initPowerUpSuperMonk(multiple_y);

				 	break;
			      	
		    	   	case 0:
		    	   	initPowerUpBigBird(multiple_y);
		    	   		break;
		    	   		
		    	   	case 1:
		    	   		initPowerUpBomb(multiple_y);
		    	   		break;	   		
		    	   		
		    	   	case 2:
		    	   		initSpiritualMonk(multiple_y);
		    	   		break;
		    	   		
		    	   	case 3:
		    	   		initPowerUpVortex(multiple_y);
		    	   		break;
		    	   		
		    	   	case 4:
		    	   		initPowerUpDragon(multiple_y);
		    	   		break;
		    	   	
		    	   	    }
    	   }
    }	    
 

    public void generatedInitPowerUP(){
    	
		// The returned y is discarded. The call only moves the next spawn slot up by
		// mGapOffsetHigh, leaving an empty gap.
		generateposYRandomly(Tuner.mGapOffsetHigh);
  
    }

    // returns the current position and moves the next one up by the displacement
    public int generateposYRandomly(int displacement){
     	
	// Returns the current slot, then moves the next slot up by the displacement. Example:
	// mMaxValue 1000 with displacement 64 returns 1000 and leaves 936.
	int y=mMaxValue;
		
		mMaxValue-=displacement;
		
		return y;
		
			}
    
    /**
     * The first active power-up in this order sets the gap. With none active, player speeds 120,
     * 80 and 40 give 48, 32 and 16. Any other speed gives 48.
     */
    public int getDisplacement(){
    	
    	int displacement=0;
        
        if (mActiveArcade)
            displacement=48;
        
        else if (mActiveBigBird)
        	displacement=112;
        
        else if (mActiveBomb)
        	displacement=96;
        
        else if (mActiveSpiritual)
        	displacement=48;
        

        
   	    else if (mActiveConverter) 
   	    	
        	displacement=48;
        
        else if (mActiveScrollAttractor) 
        	
        	displacement=48;
        
       
        else if (mActiveRunningShoe) 
        	
        	displacement=48;
        
        else if (mActiveDragon) 
        	displacement=144;
        
        else if (mActiveSuperMonk) 
        	displacement=128;
        
        else if (mActiveRush || mActiveVortex) 
        	displacement=160;
       
        else if (mActiveSHEILD)
        	
            displacement=48;
        

        else if(Monk.mPlayerSpeed==120){
    		
        	displacement=48;

    	}
    	else if(Monk.mPlayerSpeed==80){
    		
    		displacement=32;
    	
    	}

    	else if(Monk.mPlayerSpeed==40){
    		
    		displacement=16;
    	}
      
        else displacement=48;
        
        return displacement;
         
    }
    
    public int getLoadingCount(){
    	// A fixed step count, not derived from what is actually loaded.
    	return 22;
    }
    
    public void init8scrollAnimation() {
    	
        // specialEffects[57] must be loaded before this call.
        Animation animation = specialEffects[57];
        SpriteObject obj=new SpriteObject(animation);
        obj.setAnimationFrame(0);
        // Monk positions are 8-bit fixed point, so the shift gives pixels. Example: posY 25600 >>
        // 8 = 100. The y value is then made relative to the camera.
        int x=Monk.posX>>8;
    	int y=(Monk.posY>>8)-mCameraY;       	    	
        specialEffect effect=new specialEffect(obj,x,y,this,1);
        
        specialVector.addElement(effect); 
	}
    
    
    public int getDistanceBetweenObjects(int p_x1, int p_y1, int p_x2, int p_y2) {
        // Plain Euclidean distance. If the squared differences sum past Integer.MAX_VALUE, the int
        // result overflows. This happens, for example, when both differences exceed about 32767.
        return Util.sqrt(((p_x1 - p_x2) * (p_x1 - p_x2)) + ((p_y1 - p_y2)* (p_y1 - p_y2)));
    }


	public void initAirSprout(int multiple_y) {
 
		SpriteObject[] objects=new SpriteObject[2];        	
    	objects[0]=new SpriteObject(mAirSprout[0]);
    	objects[1]=new SpriteObject(mAirSprout[1]);
        
    		
    	  int width1=objects[0].getCollisionBox(0).getWidth();
        int height1=objects[0].getCollisionBox(0).getHeight();
        
        int width2=objects[1].getCollisionBox(0).getWidth();
        int height2=objects[1].getCollisionBox(0).getHeight();
        GameObjects obj=null;
        

    	// The left and right placements mirror each other. Example: block width 40, left wall 20
    	// gives x 30. With viewport 240 and right wall 20, x is 240 - 40 + 10 = 210.
    	if(obstacleDirection==0){
    		//Left Animation
            obj=new GameObjects(11,22,objects[0],objects[0],0,0,width1,height1,0,this,0);       		           		        
        	hurdleObjectVector .addElement(obj);
        	obj.setPositionX(mBackGndBlockWidth-mActualLeftWallWidth/2);
    		
    	}
    	else{
        	// Only the right-hand sprout uses its collision box x offset. The left one uses 0.
        	obj=new GameObjects(11,22,objects[1],objects[1],objects[1].getCollisionBox(0).getX(),0,width2,height2,1,this,0);       		           
        	hurdleObjectVector .addElement(obj);        	 
        	obj.setPositionX(mViewPortWidth-mBackGndBlockWidth+mActualRightWallWidth/2);
    	}
    	
    	obj.setPositionY(multiple_y);
		
	}

	/**
	 * Each side gets a pair of animations. The collision box comes from the first animation of the
	 * pair.
	 */
	public void initChameleon(int multiple_y) {
		
		SpriteObject[] objects=new SpriteObject[4];        	
    	objects[0]=new SpriteObject(mChameleon[0]);
    	objects[1]=new SpriteObject(mChameleon[1]);
    	objects[2]=new SpriteObject(mChameleon[2]);
    	objects[3]=new SpriteObject(mChameleon[3]);
        
    	 int x1=objects[0].getCollisionBox(0).getX();
        int y1=objects[0].getCollisionBox(0).getY();        	    	
        
        int width1=objects[0].getCollisionBox(0).getWidth();
        int height1=objects[0].getCollisionBox(0).getHeight();
     
         int x2=objects[2].getCollisionBox(0).getX();
        int y2=objects[2].getCollisionBox(0).getY();            
        
        int width2=objects[2].getCollisionBox(0).getWidth();
        int height2=objects[2].getCollisionBox(0).getHeight();
        GameObjects obj=null;
        

    	if(obstacleDirection==0){
    		//Left Animation
            obj=new GameObjects(11,39,objects[0],objects[1],x1,y1,width1,height1,0,this,0);       		           		        
        	hurdleObjectVector .addElement(obj);
        	obj.setPositionX(mBackGndBlockWidth-mActualLeftWallWidth/2);
    		
    	}
    	else{
        	obj=new GameObjects(11,39,objects[2],objects[3],x2,y2,width2,height2,1,this,0);       		           
        	hurdleObjectVector .addElement(obj);        	 
        	obj.setPositionX(mViewPortWidth-mBackGndBlockWidth+mActualRightWallWidth/2);
    	}
    	
    	obj.setPositionY(multiple_y);
		
	}}
