/*
 * Wraps one petition slot, a title and a text stored in shared preferences under keys chosen by a
 * slot number from 1 to 6. selectpos maps pos to the key pair, so pos must be set before any read
 * or write; for example, pos 3 gives "Plegaria3T" and "Plegaria3D". The position-less constructor
 * leaves pos at 0, and the obtener...p methods set pos on each call. guardar and borrar write to
 * whichever pos was set last.
 */
package com.lanvono.neft.promise3;

import android.content.SharedPreferences;

public class Plegarias{
    SharedPreferences datos;
    public String title;
    public String review;
    String pst;
    String psd;
    public int pos;

    public Plegarias(int pos, SharedPreferences datos) {
        this.datos=datos;
        this.pos=pos;
        selectpos();
        // A missing key reads as "" rather than null, so callers can compare with equals without a
        // null check.
        this.title = datos.getString(pst,"");
        this.review = datos.getString(psd,"");
    }

    public Plegarias(SharedPreferences datos) {
        this.datos=datos;
    }

    public String obtenertitulo(){
        return this.title;
    }

    public String obtenerreviewp(int id){
        // Reading also changes pos and the cached field as a side effect, so a later guardar or
        // borrar on the same object targets this slot.
        this.pos=id;
        selectpos();
        this.review = datos.getString(psd,"");
        return this.review;
    }

    public String obtenertitlep(int id){
        this.pos=id;
        selectpos();
        this.title = datos.getString(pst,"");
        return this.title;
    }

    public String obtenerreview(){
        return this.review;
    }

    public void Crear (){
        // Only "Plegaria1T" is checked. If it exists, none of the twelve keys are rewritten, so
        // saved petitions survive later launches.
        if (!datos.contains("Plegaria1T")){
            SharedPreferences.Editor editar = datos.edit();
            editar.putString("Plegaria1T","");
            editar.putString("Plegaria2T","");
            editar.putString("Plegaria3T","");
            editar.putString("Plegaria4T","");
            editar.putString("Plegaria5T","");
            editar.putString("Plegaria6T","");
            editar.putString("Plegaria1D","");
            editar.putString("Plegaria2D","");
            editar.putString("Plegaria3D","");
            editar.putString("Plegaria4D","");
            editar.putString("Plegaria5D","");
            editar.putString("Plegaria6D","");
            editar.apply();

        }

    }

    public void guardar(String nomb, String review) {
        SharedPreferences.Editor editar = datos.edit();
        selectpos();
        editar.putString(pst,nomb);
        editar.putString(psd,review);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // and the fields below mirror the saved values.
        editar.apply();
        this.title=nomb;
        this.review=review;
    }

    public void borrar(){
        SharedPreferences.Editor editar = datos.edit();
        selectpos();
        editar.putString(pst,"");
        editar.putString(psd,"");
        editar.apply();
        this.title="";
        this.review="";

    }

    protected void selectpos(){
        switch(pos){
            case 1:pst = "Plegaria1T";
                psd = "Plegaria1D";
                break;
            case 2:pst = "Plegaria2T";
                psd = "Plegaria2D";
                break;
            case 3:pst = "Plegaria3T";
                psd = "Plegaria3D";
                break;
            case 4:pst = "Plegaria4T";
                psd = "Plegaria4D";
                break;
            case 5:pst = "Plegaria5T";
                psd = "Plegaria5D";
                break;
            case 6:pst = "Plegaria6T";
                psd = "Plegaria6D";
                break;
            // A pos outside 1 to 6 leaves pst and psd as they were after the previous selectpos
            // call.
            default: break;
        }
    }







}
