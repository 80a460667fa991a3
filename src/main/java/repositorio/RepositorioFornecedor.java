/*
 * Stores, updates and looks up suppliers (Fornecedor) through SQL statements held in Consultas.
 * Every method first asks the Fachada singleton for a connection and binds parameters to a
 * prepared statement. Writes then execute the statement and call fecharConexao themselves. Lookups
 * instead hand it to getList, which runs it, builds Fornecedor objects from the rows and calls
 * fecharConexao. Text values are upper-cased before binding, so stored values and lookups compare
 * in upper case.
 */
package repositorio;

import basicas.Fornecedor;

import fachada.Fachada;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import util.Consultas;

public class RepositorioFornecedor {

	/**
	 * Name, CNPJ and address are bound upper-cased, in that order, to the three placeholders; e.g.
	 * "Rua A" is stored as "RUA A". A null argument throws NullPointerException at toUpperCase
	 * before anything is executed.
	 */
	public void cadastrar(String nomeFornecedor, String cnpj, String endereco)throws SQLException, ClassNotFoundException {
		Connection con = Fachada.getInstance().getConexao();
		PreparedStatement stm = con.prepareStatement(Consultas.cadastrarFornecedor);
    	stm.setString(1, nomeFornecedor.toUpperCase());
    	stm.setString(2, cnpj.toUpperCase());
    	stm.setString(3, endereco.toUpperCase());
    	stm.executeQuery();
    	Fachada.getInstance().fecharConexao();
	}

	/**
	 * Reuses the by-name query through getList, so it returns true when at least one row matches,
	 * and getList closes the connection whatever the result.
	 */
	public boolean existeNome(String nome) throws ClassNotFoundException, SQLException {
        Connection conexao = Fachada.getInstance().getConexao();
        PreparedStatement stm = conexao.prepareStatement(Consultas.consultaFornecedorNome);
        stm.setString(1,nome.toUpperCase());
        if(getList(stm).size() > 0)
            return true;
        return false;
    }
 
     /**
      * Same pattern as existeNome, using the CNPJ query.
      */
     public boolean existeCnpj(String cnpj) throws ClassNotFoundException, SQLException {
         Connection conexao = Fachada.getInstance().getConexao();
         PreparedStatement stm = conexao.prepareStatement(Consultas.consultaFornecedorCnpj);
         stm.setString(1, cnpj.toUpperCase());
         if(getList(stm).size() > 0)
             return true;
         return false;
     }

	public List<Fornecedor> consultaNome(String nome) throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaFornecedorNome);
        stm.setString(1, nome.toUpperCase());
        return getList(stm);
	}

	public List<Fornecedor> consultaId(int id) throws ClassNotFoundException, SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaFornecedorId);
        stm.setInt(1, id);
        return getList(stm);
	}

	public List<Fornecedor> listarFornecedores() throws SQLException, ClassNotFoundException {
        Connection conexao = Fachada.getInstance().getConexao();
        PreparedStatement stm = conexao.prepareStatement(Consultas.listarFornecedores);
   
        return getList(stm);
    }

	/**
	 * Shared by every lookup method: maps each row's IDFORNECEDOR, NOME, CNPJ and ENDERECO columns
	 * into a Fornecedor. Returns an empty list when there are no rows, and calls fecharConexao
	 * only after all rows are read.
	 */
	public List<Fornecedor> getList(PreparedStatement stm) throws SQLException {
        List<Fornecedor> retorno = new ArrayList<>();
        ResultSet rs = stm.executeQuery();
        while(rs.next()){
            retorno.add(new Fornecedor(rs.getInt("IDFORNECEDOR"), rs.getString("NOME"), rs.getString("CNPJ"), rs.getString("ENDERECO")));
        }
        Fachada.getInstance().fecharConexao();
        return retorno;
    }

	public void alterarDados(Fornecedor fornecedor) throws SQLException, ClassNotFoundException {
        Connection conexao = Fachada.getInstance().getConexao();
        PreparedStatement stm = conexao.prepareStatement(Consultas.alterarFornecedor);
        stm.setString(1, fornecedor.getNomeFornecedor().toUpperCase());
        stm.setString(2, fornecedor.getCnpj().toUpperCase());
        stm.setString(3, fornecedor.getEnderecoFornecedor().toUpperCase());
        // The id that picks the row is bound last, at index 4. Name, CNPJ and address are all
        // taken, upper-cased, from the passed object.
        stm.setInt(4, fornecedor.getIdFornecedor());
        stm.executeQuery();
        Fachada.getInstance().fecharConexao();
    }

	public List<Fornecedor> consultaCnpj(String cnpj) throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaFornecedorCnpj);
        stm.setString(1, cnpj.toUpperCase());
        return getList(stm);
	}

}
