/*
 * Draws one frame of the 3D underwater scene each time render is called. It moves a look-at camera
 * to trail the shark along z and switches on depth testing, texturing and lighting. It then
 * repositions point lights onto the first acalephs and amps and draws a tiled background followed
 * by each entity list of the World, using models and textures held in Assets. Every entity draw
 * binds a texture and a model, pushes the matrix, translates to the entity position, draws
 * triangles, pops and unbinds, so no transform leaks between objects. The private render helpers
 * rely on the GL state that render enables before calling them and disables afterwards.
 */
package com.badlogic.androidgames.fish3;

import com.badlogic.androidgames.framework.gl.AmbientLight;
import com.badlogic.androidgames.framework.gl.DirectionalLight;
import com.badlogic.androidgames.framework.gl.LookAtCamera;
import com.badlogic.androidgames.framework.gl.PointLight;
import com.badlogic.androidgames.framework.gl.SpriteBatcher;
import com.badlogic.androidgames.framework.impl.GLGraphics;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class WorldRenderer
{
    float invaderAngle = 0;
    float shieldAngle = 0;
    /**
     * Used only as the loop counters of renderBackground; they hold no state between frames that
     * other code reads here.
     */
    int backgroundX = 0;
    int backgroundZ = 0;
    
    GLGraphics glGraphics;
    LookAtCamera camera;
    AmbientLight ambientLight;
    DirectionalLight directionalLight;
    /**
     * Seven point lights bound to GL_LIGHT1 through GL_LIGHT7; together with the directional light
     * on GL_LIGHT0 they fill the eight light slots OpenGL ES 1.x guarantees.
     */
    PointLight pointLight01;
    PointLight pointLight02;
    PointLight pointLight03;
    PointLight pointLight04;
    PointLight pointLight05;
    PointLight pointLight06;
    PointLight pointLight07;
    SpriteBatcher batcher;
    
    public WorldRenderer( GLGraphics glGraphics )
    {
        this.glGraphics = glGraphics;
        // The width is cast to float so the aspect ratio is not integer-divided, e.g. 800x480
        // gives 1.667 instead of 1. Anything farther than 100 units from the camera is clipped, so
        // only nearby background tiles are visible.
        camera = new LookAtCamera( 67, ( float )glGraphics.getWidth( ) / glGraphics.getHeight( ), 0.1f, 100 );
        // Placeholder camera placement; render overwrites both position and look-at on every
        // frame.
        camera.getPosition( ).set( 0, 20, 5 );
        camera.getLookAt( ).set( 0, 20, -5 );
        ambientLight = new AmbientLight( );
        ambientLight.setColor( 0.2f, 0.2f, 0.2f, 1 );
        directionalLight = new DirectionalLight( );
        directionalLight.setDirection( -1, -1, -1 );
        
        pointLight01 = new PointLight ();
        // (0, 0, 200) is the parking spot for a light with nothing to follow; render sends unused
        // lights back here each frame.
        pointLight01.setPosition(0, 0, 200);
        pointLight02 = new PointLight ();
        pointLight02.setPosition(0, 0, 200);
        pointLight03 = new PointLight ();
        pointLight03.setPosition(0, 0, 200);
        pointLight04 = new PointLight ();
        pointLight04.setPosition(0, 0, 200);
        pointLight05 = new PointLight ();
        pointLight05.setPosition(0, 0, 200);
        pointLight06 = new PointLight ();
        pointLight06.setPosition(0, 0, 200);
        pointLight07 = new PointLight ();
        pointLight07.setPosition(0, 0, 200);
        
        batcher = new SpriteBatcher( glGraphics, 10 );
    }
    
    public void render( World world, float deltaTime )
    {
        GL10 gl = glGraphics.getGL( );

        // The camera keeps x at 0 and height 20 and stays 17 units behind the shark on +z, e.g. a
        // shark at z = -50 puts the camera at z = -33. The far look-at point at the same height
        // keeps the view level and pointed down -z.
        camera.getPosition( ).set( 0, 20, world.shark.position.z + 17 );
        camera.getLookAt( ).set( 0, 20, -10000 );
        // Matrices must be loaded before any geometry is drawn, so this precedes every render
        // helper call.
        camera.setMatrices( gl );

        gl.glEnable( GL10.GL_DEPTH_TEST );
        gl.glEnable( GL10.GL_TEXTURE_2D );
        gl.glEnable( GL10.GL_LIGHTING );
        gl.glEnable( GL10.GL_COLOR_MATERIAL );
        ambientLight.enable( gl );
        directionalLight.enable( gl, GL10.GL_LIGHT0 );
        pointLight01.enable( gl, GL10.GL_LIGHT1 );
        pointLight02.enable( gl, GL10.GL_LIGHT2 );
        pointLight03.enable( gl, GL10.GL_LIGHT3 );
        pointLight04.enable( gl, GL10.GL_LIGHT4 );
        pointLight05.enable( gl, GL10.GL_LIGHT5 );
        pointLight06.enable( gl, GL10.GL_LIGHT6 );
        // Light 7 is enabled but none of the branches below moves it, so it stays at the position
        // set in the constructor.
        pointLight07.enable( gl, GL10.GL_LIGHT7 );

        // point lights 1-3 follow the first acalephs, 4-6 the first amps; unused ones are parked at (0, 0, 200)
        if ( world.acalephs.size( ) >= 3 )
        {
            pointLight01.setPosition( world.acalephs.get( 0 ).position.x, world.acalephs.get( 0 ).position.y, world.acalephs.get( 0 ).position.z );
            pointLight02.setPosition( world.acalephs.get( 1 ).position.x, world.acalephs.get( 1 ).position.y, world.acalephs.get( 1 ).position.z );
            pointLight03.setPosition( world.acalephs.get( 2 ).position.x, world.acalephs.get( 2 ).position.y, world.acalephs.get( 2 ).position.z );
        }
        else
        {
            pointLight01.setPosition( 0, 0, 200 );
            pointLight02.setPosition( 0, 0, 200 );
            pointLight03.setPosition( 0, 0, 200 );
        }

        // The three acaleph checks run in sequence and later ones overwrite earlier ones, so with
        // n acalephs the first min(n, 3) lights follow them and the rest are parked. Trace for n =
        // 2: the first block parks lights 1-3, this block moves lights 1 and 2, and the next block
        // moves light 1 again, leaving light 3 parked.
        if ( world.acalephs.size( ) >= 2 )
        {
            pointLight01.setPosition( world.acalephs.get( 0 ).position.x, world.acalephs.get( 0 ).position.y, world.acalephs.get( 0 ).position.z );
            pointLight02.setPosition( world.acalephs.get( 1 ).position.x, world.acalephs.get( 1 ).position.y, world.acalephs.get( 1 ).position.z );
        }
        else
        {
            pointLight01.setPosition( 0, 0, 200 );
            pointLight02.setPosition( 0, 0, 200 );
        }

        if ( world.acalephs.size( ) >= 1 )
        {
            pointLight01.setPosition( world.acalephs.get( 0 ).position.x, world.acalephs.get( 0 ).position.y, world.acalephs.get( 0 ).position.z );
        }
        else
        {
            pointLight01.setPosition( 0, 0, 200 );
        }

        // Same cascade for amps on lights 4-6; e.g. with one amp, lights 5 and 6 end parked and
        // light 4 follows amp 0.
        if ( world.amps.size( ) >= 3 ) 
        {
            pointLight04.setPosition( world.amps.get( 0 ).position.x, world.amps.get( 0 ).position.y, world.amps.get( 0 ).position.z );
            pointLight05.setPosition( world.amps.get( 1 ).position.x, world.amps.get( 1 ).position.y, world.amps.get( 1 ).position.z );
            pointLight06.setPosition( world.amps.get( 2 ).position.x, world.amps.get( 2 ).position.y, world.amps.get( 2 ).position.z );
        }
        else
        {
            pointLight04.setPosition( 0, 0, 200 );
            pointLight05.setPosition( 0, 0, 200 );
            pointLight06.setPosition( 0, 0, 200 );
        }

        if ( world.amps.size( ) >= 2 ) 
        {
            pointLight04.setPosition( world.amps.get( 0 ).position.x, world.amps.get( 0 ).position.y, world.amps.get( 0 ).position.z );
            pointLight05.setPosition( world.amps.get( 1 ).position.x, world.amps.get( 1 ).position.y, world.amps.get( 1 ).position.z );
        }
        else
        {
            pointLight04.setPosition( 0, 0, 200 );
            pointLight05.setPosition( 0, 0, 200 );
        }
        
        if ( world.amps.size( ) >= 1 )
        {
            pointLight04.setPosition( world.amps.get( 0 ).position.x, world.amps.get( 0 ).position.y, world.amps.get( 0 ).position.z );
        }
        else
        {
            pointLight04.setPosition( 0, 0, 200 );
        }

        // Depth testing is on, so overlap between these opaque models is resolved by depth rather
        // than by this call order.
        renderBackground( gl );
        renderMines( gl, world.mines );
        renderAmps( gl, world.amps );
        renderTurtles( gl, world.turtles );
        renderAcalephs( gl, world.acalephs );
        renderShark( gl, world.shark );

        // Reverses the enables at the top of render, so any drawing after this call starts unlit
        // and without depth testing.
        gl.glDisable( GL10.GL_TEXTURE_2D );
        gl.glDisable( GL10.GL_COLOR_MATERIAL );
        gl.glDisable( GL10.GL_LIGHTING );
        gl.glDisable( GL10.GL_DEPTH_TEST );

    }

    private void renderBackground ( GL10 gl )
    {
        // Tiles the floor in a 5-column grid (x = -200 to 200) by 202 rows (z = -20000 to 100),
        // 1010 draws per frame, each offset 100 units from its neighbour.
        for ( backgroundX = -200; backgroundX <= 200; backgroundX += 100 )
        {
            for ( backgroundZ = -20000; backgroundZ <= 100; backgroundZ += 100 )
            {
                Assets.background01Texture.bind( );
                Assets.background01Model.bind( );
                gl.glPushMatrix( );
                gl.glTranslatef( backgroundX, 0, backgroundZ );
                Assets.background01Model.draw( GL10.GL_TRIANGLES, 0, Assets.background01Model.getNumVertices( ) );
                gl.glPopMatrix( );
                Assets.background01Model.unbind( );
            }
        }
    }
    
    /**
     * Each mine is drawn twice at the same position, once with each of two model and texture
     * pairs, so both parts appear layered together.
     */
    private void renderMines( GL10 gl, List<Mine> mines )
    {
        int len = mines.size( );
        for ( int i = 0; i < len; i++ )
        {
            Mine mine = mines.get( i );
            
            Assets.mineTexture.bind( );
            Assets.mineModel.bind( );
            gl.glPushMatrix( );
            gl.glTranslatef( mine.position.x, mine.position.y, mine.position.z );
            Assets.mineModel.draw( GL10.GL_TRIANGLES, 0, Assets.mineModel.getNumVertices( ) );
            gl.glPopMatrix( );
            Assets.mineModel.unbind( );
            

            Assets.mine02Texture.bind( );
            Assets.mine02Model.bind( );
            gl.glPushMatrix( );
            gl.glTranslatef( mine.position.x, mine.position.y, mine.position.z );
            Assets.mine02Model.draw( GL10.GL_TRIANGLES, 0, Assets.mine02Model.getNumVertices( ) );
            gl.glPopMatrix( );
            Assets.mine02Model.unbind( );
        }
    }
    
    /**
     * amp.frame indexes the parallel lists Assets.ampTextures and Assets.amps, so it must be a
     * valid index into both.
     */
    private void renderAmps( GL10 gl, List<Amp> amps )
    {
        int len = amps.size( );
        for ( int i = 0; i < len; i++ )
        {
            Amp amp = amps.get( i );
            
            Assets.ampTextures.get( amp.frame ).bind( );
            Assets.amps.get( amp.frame ).bind( );
            gl.glPushMatrix( );
            gl.glTranslatef( amp.position.x, amp.position.y, amp.position.z );
            // OpenGL applies the last-issued transform to vertices first, so the model is turned
            // 180 degrees about y, then stretched 1.5 times along x, then translated to the amp
            // position.
            gl.glScalef( 1.5f, 1, 1 );
            gl.glRotatef( -180, 0, 1, 0 );
            Assets.amps.get( amp.frame ).draw( GL10.GL_TRIANGLES, 0, Assets.amps.get( amp.frame ).getNumVertices( ) );
            gl.glPopMatrix( );
            Assets.amps.get( amp.frame ).unbind( );
        }
    }
    
    /**
     * Turtles are scaled uniformly by 1.5 about their own origin before translation; the texture
     * and model are again selected by turtle.frame from parallel lists.
     */
    private void renderTurtles( GL10 gl, List<Turtle> turtles )
    {
        int len = turtles.size( );
        for ( int i = 0; i < len; i++ )
        {
            Turtle turtle = turtles.get( i );
            
            Assets.turtleTextures.get( turtle.frame ).bind( );
            Assets.turtles.get( turtle.frame ).bind( );
            gl.glPushMatrix( );
            gl.glTranslatef( turtle.position.x, turtle.position.y, turtle.position.z );
            gl.glScalef( 1.5f, 1.5f, 1.5f );
            Assets.turtles.get( turtle.frame ).draw( GL10.GL_TRIANGLES, 0, Assets.turtles.get( turtle.frame ).getNumVertices( ) );
            gl.glPopMatrix( );
            Assets.turtles.get( turtle.frame ).unbind( );
        }
    }
    
    /**
     * Acaleph models get a quarter turn about the y axis and no scaling. acaleph.frame must index
     * both Assets.acalephTextures and Assets.acalephs.
     */
    private void renderAcalephs( GL10 gl, List<Acaleph> acalephs )
    {
        int len = acalephs.size( );
        for ( int i = 0; i < len; i++ )
        {
            Acaleph acaleph = acalephs.get( i );
            
            Assets.acalephTextures.get( acaleph.frame ).bind( );
            Assets.acalephs.get( acaleph.frame ).bind( );
            gl.glPushMatrix( );
            gl.glTranslatef( acaleph.position.x, acaleph.position.y, acaleph.position.z );
            gl.glRotatef( -90, 0, 1, 0 );
            Assets.acalephs.get( acaleph.frame ).draw( GL10.GL_TRIANGLES, 0, Assets.acalephs.get( acaleph.frame ).getNumVertices( ) );
            gl.glPopMatrix( );
            Assets.acalephs.get( acaleph.frame ).unbind( );
        }
    }
    
    /**
     * The shark is drawn without rotation or scaling at its world position. shark.frame selects
     * the texture and model from parallel lists, and render also reads its z to place the camera.
     */
    private void renderShark( GL10 gl, Shark shark )
    {
        Assets.sharkTextures.get( shark.frame ).bind( );
        Assets.sharks.get( shark.frame ).bind( );
        gl.glPushMatrix( );
        gl.glTranslatef( shark.position.x, shark.position.y, shark.position.z );
        Assets.sharks.get( shark.frame ).draw( GL10.GL_TRIANGLES, 0, Assets.sharks.get( shark.frame ).getNumVertices( ) );
        gl.glPopMatrix( );
        Assets.sharks.get( shark.frame ).unbind( );
    }

}
